/*
 * A composable body that reruns one of two UI functions from its captured values when invoked with
 * a composer. Kind 3 calls RadioOption, and every other kind calls foodActions.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two lambdas over four captures. (onTertiary, busy, onSecondary, onPrimary): the food list's
 * action buttons. 3: runs UiHelpers.RadioOption again when its restart scope recomposes.
 */
public final class MultiLambda implements Function2<Object, Object, Object> {
    public final Object first;
    public final boolean flag;
    public final ActionCallback action;
    public final Object fourth;
    public final int changedFlags;
    public final int kind;

    public MultiLambda(ActionCallback onTertiary, boolean busy, ActionCallback onSecondary, ActionCallback onPrimary) {
        // This form gives kind 0, so it always takes the foodActions path.
        this(onTertiary, busy, onSecondary, onPrimary, 0, 0);
    }

    public MultiLambda(Object first, boolean flag, ActionCallback action, Object fourth, int changedFlags, int kind) {
        this.first = first;
        this.flag = flag;
        this.action = action;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // changedArg is ignored, and a first argument that is not a UiComposer throws
        // ClassCastException.
        UiComposer composer = (UiComposer) composerArg;
        if (kind == 3) {
            // The stored changed flags are ORed with 1 and passed through updateChangedFlags
            // before the call.
            UiHelpers.RadioOption((String) first, flag, action, (Function2) fourth, composer,
                    RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        } else {
            // Passes 0 as changed flags rather than the stored ones.
            ScreenContent.foodActions((ActionCallback) first, flag, action, (ActionCallback) fourth, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
