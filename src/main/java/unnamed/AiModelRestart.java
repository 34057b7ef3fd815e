/*
 * Keeps the arguments of a UiHelpers.AiModelSection call, so that Compose's restart scope can run
 * the section again with the same models and callbacks.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Runs UiHelpers.AiModelSection again when its restart scope recomposes. */
public final class AiModelRestart implements Function2<Object, Object, Object> {
    public final String selectedModel;
    public final String customModel;
    public final CacheLookup onSelect;
    public final CacheLookup onCustomModelChange;
    /**
     * These are the changed flags of the first call. invoke sets bit 0, as Compose's restart
     * lambdas do, and passes them through updateChangedFlags.
     */
    public final int changedFlags;

    public AiModelRestart(String selectedModel, String customModel, CacheLookup onSelect, CacheLookup onCustomModelChange,
            int changedFlags) {
        this.selectedModel = selectedModel;
        this.customModel = customModel;
        this.onSelect = onSelect;
        this.onCustomModelChange = onCustomModelChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed value that invoke receives is ignored; only the saved flags are used.
        UiHelpers.AiModelSection(selectedModel, customModel, onSelect, onCustomModelChange, (UiComposer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
