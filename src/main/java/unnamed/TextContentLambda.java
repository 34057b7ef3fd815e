package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Composable lambdas over one text; the kind picks the body. 4: a message in a card, in the error colour. */
public final class TextContentLambda implements Function3 {
    public final String text;
    public final int kind;

    public TextContentLambda(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        if (kind != 4) {
            throw new IllegalStateException("TextContentLambda kind " + kind);
        }
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            long error = ((AppColors) composer.consume(LocalAppColors.local)).errorText;
            // modifier and color given: the 18-parameter Text's $default with bits 1 and 2 clear
            TextHelper.showText(text, KotlinIntrinsics.padding(Modifier.Companion, 16f), error, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262136);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
