/*
 * Runs one of three composable bodies, picked by kind, over a single captured value, casting that
 * value to the type the body expects and returning Unit. Kind 8 passes the captured changed flags
 * back in, so its restart recomposes the food screen.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambdas over one value; the kind picks the body. 26: an AI model option's
 * description. 25: a fasting plan chip's label. 8: runs UiHelpers.FoodScreen again when its
 * restart scope recomposes.
 */
public final class IndexedLambda implements Function2<Object, Object, Object> {
    public final int changedFlags;
    public final int kind;
    public final Object value;

    public IndexedLambda(int kind, Object value) {
        this(0, kind, value);
    }

    public IndexedLambda(int changedFlags, int kind, Object value) {
        this.changedFlags = changedFlags;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        switch (kind) {
            case 26:
                ScreenContent.modelDescription((FormState) value, composer, 0);
                break;
            case 25:
                ScreenContent.planLabel((FastingPlan) value, composer, 0);
                break;
            case 8:
                // Sets bit 0 of the stored flags before updateChangedFlags, as Compose restart
                // lambdas do; stored flags 4 go in as 5.
                UiHelpers.FoodScreen((FoodEntryViewModel) value, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            default:
                // Any other kind has no body here, so it fails when invoked, not when constructed.
                throw new IllegalStateException("IndexedLambda kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
