/*
 * Wraps a child measurable in Compose's DefaultIntrinsicMeasurable for an intrinsic size query,
 * recording whether the minimum or maximum of width or height is asked.
 */
package unnamed;

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMinMax;
import androidx.compose.ui.layout.IntrinsicWidthHeight;
import androidx.compose.ui.layout.Measurable;

/** A child measured for an intrinsic query: Compose's DefaultIntrinsicMeasurable. */
public final class IntrinsicMeasurable {
    public final DefaultIntrinsicMeasurable measurable;

    /**
     * The trailing int is ignored.
     */
    public IntrinsicMeasurable(Measurable measurable, IntrinsicMinMax minMax, IntrinsicWidthHeight widthHeight, int unused) {
        this.measurable = new DefaultIntrinsicMeasurable(measurable, minMax, widthHeight);
    }
}
