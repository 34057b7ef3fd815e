package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function2;

/** Effects. */
public final class EffectHelpers {
    private EffectHelpers() {}

    /** LaunchedEffect(key) { block }: the block is a suspend lambda (CoroutineScope, Continuation). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void launchedEffect(Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** The edit dialog of a logged food entry (FoodDialogs.editEntryDialog). */
    public static void editDialog(FoodEditorState state, boolean busy, Function1 onSave, Function1 onDelete,
            Function1 onReanalyze, Function1 onSaveAsPreset, Function0 onDismiss, Composer composer, int changed) {
        FoodDialogs.editEntryDialog(state, busy, onSave, onDelete, onReanalyze, onSaveAsPreset, onDismiss, composer, changed);
    }
}
