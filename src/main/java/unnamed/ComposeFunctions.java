package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Compose runtime and foundation calls the Java screens make with an explicit composer. */
public final class ComposeFunctions {
    private ComposeFunctions() {}

    /**
     * rememberComposableLambda(key, tracked = true, block): the Java block gets a UiComposer.
     * Generic, so the result fits the Function2/Function3 parameter types of the callers.
     */
    @SuppressWarnings("unchecked")
    public static <T> T composableLambda(int key, Object block, Composer composer) {
        ComposableLambda lambda = ComposableLambdaKt.rememberComposableLambda(key, true, JavaBlock.of(block),
                composer, 54);
        return (T) lambda;
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    /** A row of chips that scrolls sideways, so that each chip keeps its size. */
    public static Modifier horizontalScroll(Modifier modifier, Composer composer) {
        return ScrollKt.horizontalScroll(modifier, rememberScroll(composer), true, null, false);
    }

    public static ScrollState rememberScroll(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** material3 AlertDialog (see Dialogs.alertDialog for the mask). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void showDialog(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier,
            Function2 dismissButton, Function2 title, Function2 text, Shape shape, long containerColor,
            long iconContentColor, long titleContentColor, long textContentColor, DialogProperties properties,
            Composer composer, int changed, int defaults) {
        Dialogs.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
                iconContentColor, titleContentColor, textContentColor, properties, composer, changed, defaults);
    }

    /** The food screen's manual entry dialog (FoodDialogs.manualEntryDialog). */
    public static void manualEntryDialog(Function1 onSave, Function1 onSaveAsPreset, Function0 onDismiss,
            Composer composer, int changed) {
        FoodDialogs.manualEntryDialog(onSave, onSaveAsPreset, onDismiss, composer, changed);
    }
}
