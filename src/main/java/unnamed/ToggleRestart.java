/*
 * Holds the arguments of one of two settings rows so the row can be called again when its restart
 * scope recomposes. The constructor that was used fixes apiKey, and invoke dispatches on that
 * flag. Fields the chosen row does not use are left null.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs UiHelpers.ApiKeySection or UiHelpers.ToggleRow again when its restart scope recomposes; the
 * constructor the function called tells which.
 */
public final class ToggleRestart implements Function2<Object, Object, Object> {
    public final String label;
    public final boolean value;
    public final CacheLookup onChange;
    public final ActionCallback onClear;
    public final int changedFlags;
    /**
     * Set only by the constructor and never changed afterwards, so each instance always restarts
     * the same row.
     */
    private final boolean apiKey;

    /** ApiKeySection(keySet, onSave, onClear). */
    public ToggleRestart(boolean keySet, CacheLookup onSave, ActionCallback onClear, int changedFlags) {
        // The API key section has no label; value holds whether a key is set.
        this.label = null;
        this.value = keySet;
        this.onChange = onSave;
        this.onClear = onClear;
        this.changedFlags = changedFlags;
        this.apiKey = true;
    }

    /** ToggleRow(label, checked, onCheckedChange). */
    public ToggleRestart(String label, boolean checked, CacheLookup onCheckedChange, int changedFlags) {
        this.label = label;
        this.value = checked;
        this.onChange = onCheckedChange;
        // A toggle row has no clear action, so this stays null and is never read on that path.
        this.onClear = null;
        this.changedFlags = changedFlags;
        this.apiKey = false;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // ORs in bit 0 before calling updateChangedFlags; shouldExecute treats bit 0 as the bit
        // that forces the body to run.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        if (apiKey) {
            UiHelpers.ApiKeySection(value, onChange, onClear, (UiComposer) composer, flags);
        } else {
            UiHelpers.ToggleRow(label, value, onChange, (UiComposer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
