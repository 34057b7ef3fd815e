package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

import com.peldera.spicycrab.data.db.entities.FoodEntry;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The food list screen's content: the presets and the day's entries, each entry a UiHelpers.FoodEntryCard. */
public final class FoodListLambda implements Function3<Object, Object, Object, Object> {
    public final List presets;
    public final CacheLookup onPresetLog;
    public final CacheLookup onPresetDelete;
    public final List entries;
    public final CacheLookup onEntryClick;
    public final boolean busy;

    public FoodListLambda(List presets, CacheLookup onPresetLog, CacheLookup onPresetDelete, List entries,
            CacheLookup onEntryClick, boolean busy) {
        this.presets = presets;
        this.onPresetLog = onPresetLog;
        this.onPresetDelete = onPresetDelete;
        this.entries = entries;
        this.onEntryClick = onEntryClick;
        this.busy = busy;
    }

    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        Function3 entryCard = (entry, cardComposer, cardChanged) -> {
            UiHelpers.FoodEntryCard((FoodEntry) entry, () -> onEntryClick.invoke(entry), UiComposer.wrap(
                    (androidx.compose.runtime.Composer) cardComposer), 0);
            return Unit.INSTANCE;
        };
        ScreenContent.foodList((PaddingValues) padding, presets, onPresetLog, onPresetDelete, entries, entryCard, busy,
                (UiComposer) composer, 0);
        return Unit.INSTANCE;
    }
}
