/*
 * Hands Java screens the measure policy that Compose's Column uses, so they can emit a column
 * layout node by hand with a chosen vertical arrangement and horizontal alignment.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** columnMeasurePolicy ({@code @PublishedApi internal}: Java can call it, Kotlin source cannot). */
public final class ColumnLayout {
    private ColumnLayout() {}

    public static MeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
            Composer composer, int changed) {
        // The composer and changed bits are passed through because the library function is itself
        // composable.
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
