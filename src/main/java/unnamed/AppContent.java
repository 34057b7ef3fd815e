/*
 * Holds the activity's root composable: a single static ComposableContent that hands its composer
 * and changed flags to AppRoot.appRoot.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The activity's Compose content. */
public final class AppContent {
    private AppContent() {}

    public static final ComposableContent MAIN = new ComposableContent(
            (Function2<Object, Object, Object>) (composer, changed) -> {
                AppRoot.appRoot((Composer) composer, (Integer) changed);
                return Unit.INSTANCE;
            }, false, 1512408364);
}
