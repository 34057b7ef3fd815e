package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Runs UiHelpers.FoodListScreen again when its restart scope recomposes. */
public final class FoodListRestart implements Function2<Object, Object, Object> {
    public final List entries;
    public final List presets;
    public final boolean busy;
    public final ActionCallback onPrimaryAction;
    public final ActionCallback onSecondaryAction;
    public final ActionCallback onTertiaryAction;
    public final CacheLookup onEntryClick;
    public final CacheLookup onPresetLog;
    public final CacheLookup onPresetDelete;
    public final int changedFlags;

    public FoodListRestart(List entries, List presets, boolean busy, ActionCallback onPrimaryAction,
            ActionCallback onSecondaryAction, ActionCallback onTertiaryAction, CacheLookup onEntryClick,
            CacheLookup onPresetLog, CacheLookup onPresetDelete, int changedFlags) {
        this.entries = entries;
        this.presets = presets;
        this.busy = busy;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
        this.onEntryClick = onEntryClick;
        this.onPresetLog = onPresetLog;
        this.onPresetDelete = onPresetDelete;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiHelpers.FoodListScreen(entries, presets, busy, onPrimaryAction, onSecondaryAction, onTertiaryAction, onEntryClick,
                onPresetLog, onPresetDelete, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
