/*
 * Builds inclusive index ranges from an exclusive end, like Kotlin's until.
 */
package unnamed;

/** Kotlin's until for indices. */
public final class ClampUtils {
    private ClampUtils() {
    }

    public static IndexRange rangeOf(int start, int endExclusive) {
        // The exclusive end is made inclusive: rangeOf(2, 5) gives IndexRange(2, 4).
        return new IndexRange(start, endExclusive - 1);
    }
}
