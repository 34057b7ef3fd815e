/*
 * Static Java entry points into Compose runtime helpers, with the composer passed explicitly.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlinx.coroutines.flow.StateFlow;

/** collectAsState and the modifier materialization of the inlined Layout emissions. */
public final class ModifierHelper {
    private ModifierHelper() {}

    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
        // Bit 0 of the default mask 1 makes the context argument its default, so the null is
        // ignored.
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        // Resolves composed modifiers in the chain against this composer.
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
