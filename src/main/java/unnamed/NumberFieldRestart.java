/*
 * Captures the arguments of one UiHelpers.NumberField call so the Compose runtime can replay that
 * call on recomposition, passing the stored label, value and callback with the new composer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** 10: runs UiHelpers.NumberField again when its restart scope recomposes. */
public final class NumberFieldRestart implements Function2<Object, Object, Object> {
    public final String label;
    public final int value;
    public final CacheLookup onValueChange;
    public final int changedFlags;
    public final int kind;

    public NumberFieldRestart(String label, int value, CacheLookup onValueChange, int changedFlags, int kind) {
        this.label = label;
        this.value = value;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The saved flags get their lowest bit set and pass through updateChangedFlags before the
        // replay; the runtime's second argument plays no part in them.
        UiHelpers.NumberField(label, value, onValueChange, (UiComposer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
