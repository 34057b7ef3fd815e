/*
 * Captures two arguments of one of several UiHelpers composables and replays that call when the
 * Compose runtime recomposes its scope. The kind field picks the composable, and first and second
 * are cast back to that composable's parameter types.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.peldera.spicycrab.data.db.entities.FoodEntry;
import com.peldera.spicycrab.data.prefs.NutritionGoals;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs a two-argument screen function of UiHelpers again when its restart scope recomposes: 7
 * FoodEntryCard, 15 BackupSection, 16 GoalsEditor, 17 DefaultModeSection, 18 SettingsCard.
 */
public final class PairRestart implements Function2<Object, Object, Object> {
    public final int changedFlags;
    public final int kind;
    /**
     * Typed Object so that one class serves every kind; if an argument does not match its kind,
     * invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    public PairRestart(int changedFlags, int kind, Object first, Object second) {
        this.changedFlags = changedFlags;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        UiComposer composer = (UiComposer) composerArg;
        // The flags are prepared once for every branch, with the lowest bit set before
        // updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // For example, kind 16 replays GoalsEditor with first as NutritionGoals and second as
        // CacheLookup.
        switch (kind) {
            case 7:
                UiHelpers.FoodEntryCard((FoodEntry) first, (ActionCallback) second, composer, flags);
                break;
            case 15:
                UiHelpers.BackupSection((CacheLookup) first, (SuspendCallback) second, composer, flags);
                break;
            case 16:
                UiHelpers.GoalsEditor((NutritionGoals) first, (CacheLookup) second, composer, flags);
                break;
            case 17:
                UiHelpers.DefaultModeSection((String) first, (CacheLookup) second, composer, flags);
                break;
            case 18:
                UiHelpers.SettingsCard((String) first, (Function2) second, composer, flags);
                break;
            default:
                // A kind other than 7 or 15 to 18 fails with an IllegalStateException naming that
                // kind, rather than replaying nothing.
                throw new IllegalStateException("PairRestart kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
