/*
 * Derives intrinsic sizes from a single measure implementation. Each default method wraps every
 * child as an IntrinsicMeasurable tagged Min or Max and Width or Height, runs measure with
 * constraints built from the size argument, and reads back one dimension of the result.
 * Implementers supply only measure, and the four intrinsic queries follow from it.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMinMax;
import androidx.compose.ui.layout.IntrinsicWidthHeight;
import androidx.compose.ui.layout.Measurable;

import java.util.ArrayList;
import java.util.List;

public interface IntrinsicMeasurePolicy {
    default int maxIntrinsicHeight(IntrinsicScope intrinsicScope, List list, int i) {
        // Children are wrapped in list order using indexed get, so measure sees them at the same
        // positions as in the original list; an empty list yields an empty one.
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            Measurable measurable = (Measurable) list.get(i2);
            arrayList.add(new IntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height, 0));
        }
        // The size argument i goes into the second constraint slot and only the height of the
        // result is returned, so the width that measure reports is ignored.
        return measure(new IntrinsicMeasureScope(intrinsicScope, intrinsicScope.getLayoutDirection()), arrayList, Constraints.createConstraints(0, i, 0, 0, 13)).height();
    }

    default int maxIntrinsicWidth(IntrinsicScope intrinsicScope, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            Measurable measurable = (Measurable) list.get(i2);
            arrayList.add(new IntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width, 0));
        }
        // For width queries i goes into the fourth slot instead, and only the width is returned.
        return measure(new IntrinsicMeasureScope(intrinsicScope, intrinsicScope.getLayoutDirection()), arrayList, Constraints.createConstraints(0, 0, 0, i, 7)).width();
    }

    default int minIntrinsicHeight(IntrinsicScope intrinsicScope, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            Measurable measurable = (Measurable) list.get(i2);
            arrayList.add(new IntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height, 0));
        }
        return measure(new IntrinsicMeasureScope(intrinsicScope, intrinsicScope.getLayoutDirection()), arrayList, Constraints.createConstraints(0, i, 0, 0, 13)).height();
    }

    default int minIntrinsicWidth(IntrinsicScope intrinsicScope, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            Measurable measurable = (Measurable) list.get(i2);
            arrayList.add(new IntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width, 0));
        }
        return measure(new IntrinsicMeasureScope(intrinsicScope, intrinsicScope.getLayoutDirection()), arrayList, Constraints.createConstraints(0, 0, 0, i, 7)).width();
    }

    MeasureResult measure(MeasureScope measureScope, List measurables, long constraints);
}
