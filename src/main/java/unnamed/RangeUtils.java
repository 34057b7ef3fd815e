/*
 * Clamps an int into an inclusive range by handing it to Kotlin's coerceIn.
 */
package unnamed;

import kotlin.ranges.RangesKt;

/** Kotlin's range functions. */
public final class RangeUtils {
    private RangeUtils() {
    }

    /**
     * For example, 12 with bounds 0 and 10 gives 10; a minimum above the maximum throws.
     */
    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
