/*
 * Carries three captured values plus flags and a kind, and invoke picks one of two composables
 * from the kind. Kind 10 restarts the export-folder section with updated changed flags. Every
 * other kind, including the 0 set by the three-argument constructor, draws the custom model field
 * with changed flags 0.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two lambdas over three captures. (selectedModel, customModel, onChange): the custom AI model
 * option's description, its model id field. 10: runs UiHelpers.ExportFolderSection again when its
 * restart scope recomposes.
 */
public final class TripleLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final CacheLookup callback;
    public final int changedFlags;
    public final int kind;

    /**
     * Gives changedFlags 0 and kind 0, so invoke takes the custom model field path.
     */
    public TripleLambda(String selectedModel, String customModel, CacheLookup onCustomModelChange) {
        this(selectedModel, customModel, onCustomModelChange, 0, 0);
    }

    /**
     * first and second are stored untyped; invoke casts them to match the kind, so the types must
     * agree with the kind or the cast throws ClassCastException.
     */
    public TripleLambda(Object first, Object second, CacheLookup callback, int changedFlags, int kind) {
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        // For kind 10, first must be a String and second an AutoBackupState.
        if (kind == 10) {
            UiHelpers.ExportFolderSection((String) first, (AutoBackupState) second, callback, composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        } else {
            // This path passes 0 rather than the stored changedFlags, so changedFlags has no
            // effect here.
            ScreenContent.customModelField((String) first, (String) second, callback, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
