/*
 * Wraps a label string as a two-argument composable lambda: invoking it draws the label through
 * ScreenContent.label with the given composer and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A text field's label (6) or a week-day chip's label (5). */
public final class LabelLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final int kind;

    public LabelLambda(String text, int kind, byte unused) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer argument must be a UiComposer, or the cast throws ClassCastException.
        ScreenContent.label(text, (UiComposer) composer, 0);
        return Unit.INSTANCE;
    }
}
