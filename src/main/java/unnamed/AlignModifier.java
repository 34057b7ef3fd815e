/*
 * Wraps a HorizontalAlignElement built for the given alignment and forwards every fold and query
 * to it. Compose's walk of the modifier chain therefore meets that element and never this wrapper.
 * Equality and hashCode follow the wrapped element.
 */
package unnamed;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * ColumnScope.align(alignment): the horizontal alignment element (internal to Kotlin, public to
 * Java), which this modifier hands on wherever Compose walks the modifier chain.
 */
public final class AlignModifier implements Modifier {
    private final Modifier element;

    public AlignModifier(Alignment.Horizontal alignment) {
        element = new HorizontalAlignElement(alignment);
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        // foldIn and foldOut see the element in this wrapper's place, so a chain containing it
        // folds as if the element stood there itself.
        return element.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return element.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return element.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return element.all(predicate);
    }

    @Override
    public boolean equals(Object other) {
        // Only other wrappers can be equal to this one. A bare element with the same alignment is
        // not equal to it, although its hashCode matches.
        return other instanceof AlignModifier && ((AlignModifier) other).element.equals(element);
    }

    @Override
    public int hashCode() {
        return element.hashCode();
    }
}
