/*
 * A two-argument composable body whose behavior is fixed by kind, which each constructor sets.
 * Kind 0 provides an animated color and a label text style to inner content. Kind 1 renders the
 * default toggle indicator with an interaction source, text field colors and a shape. Both
 * branches take the composer and changed bits from the arguments. Both skip to the group end when
 * the composer declines to execute, and both return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

public final class RenderLambda implements Function2 {

    /**
     * Kind 0 constructor: target holds the selection colors, spec the color animation spec, and
     * inner the content lambda.
     */
    public RenderLambda(SelectionColors target, boolean forward, boolean reverse, AnimSpec spec, Function2 inner) {
        kind = 0;
        this.target = target;
        this.forward = forward;
        this.reverse = reverse;
        this.spec = spec;
        this.inner = inner;
    }

    public final int kind;
    public final Object target;
    public final boolean forward;
    public final boolean reverse;
    public final Object spec;
    public final Object inner;

    @Override
    public final Object invoke(Object object, Object object2) {
        int caseIndex = kind;
        Unit unit = Unit.INSTANCE;
        Object innerValue = inner;
        Object specValue = spec;
        Object targetValue = target;
        boolean fallback = false;
        switch (caseIndex) {
            case 0: {
                UiComposer composer = (UiComposer) object;
                int changedBits = ((Number) object2).intValue();
                // The second flag is true unless the low two bits of changedBits equal 2. For
                // example, changedBits 2 gives false, while 3 or 6 gives true.
                if (composer.shouldExecute(changedBits & 1, (changedBits & 3) != 2 ? true : fallback)) {
                    TextStyle key = ThemeValues.resolve(TypographyTokens.LABEL, composer);
                    SelectionColors source = (SelectionColors) targetValue;
                    // Color choice: when reverse is false, the disabled color is used. Otherwise
                    // the selected color is used when forward is true and the unselected color
                    // when it is false. The chosen color is animated with the stored spec.
                    ContentProviders.provideColorAndStyle(((ColorValue) ColorAnimations.animateColor(!reverse ? source.disabledColor : forward ? source.selectedColor : source.unselectedColor, (AnimSpec) specValue, composer).getValue()).value, key, (Function2) innerValue, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Every kind other than 0 lands here. Only the kind 1 constructor produces such a
            // value.
            default: {
                UiComposer composer = (UiComposer) object;
                int changedBits = ((Number) object2).intValue();
                if (composer.shouldExecute(changedBits & 1, (changedBits & 3) != 2 ? true : fallback)) {
                    ToggleIndicator renderer = ToggleIndicator.DEFAULT;
                    InteractionSource painter = (InteractionSource) targetValue;
                    TextFieldColors style = (TextFieldColors) specValue;
                    Shape shape = (Shape) innerValue;
                    renderer.render(forward, reverse, painter, null, style, shape, 0.0f, 0.0f, composer, 100663296, 200);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Kind 1 constructor: target, spec and inner hold the interaction source, text field colors
     * and shape, which the default branch casts back.
     */
    public RenderLambda(boolean forward, boolean reverse, InteractionSource target, TextFieldColors spec, Shape inner) {
        this.kind = 1;
        this.forward = forward;
        this.reverse = reverse;
        this.target = target;
        this.spec = spec;
        this.inner = inner;
    }
}
