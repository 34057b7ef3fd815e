/*
 * Static wrappers that let Java code call Kotlin standard-library collection functions directly.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Builds and returns a new list and leaves the input as it is.
     */
    public static List reversed(Iterable items) {
        return CollectionsKt.reversed(items);
    }

    /**
     * Returns a new sorted list. Kotlin's sort is stable, so elements the comparator ranks equal
     * keep their input order.
     */
    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** Kotlin's MutableList.removeAll(predicate). */
    public static boolean removeAllMatching(List items, kotlin.jvm.functions.Function1 predicate) {
        // Changes items in place. It returns true only if at least one element matched and was
        // removed.
        return CollectionsKt.removeAll(items, predicate);
    }

    public static Object firstOrNull(List items) {
        // Returns null both for an empty list and when the first element is itself null.
        return CollectionsKt.firstOrNull(items);
    }
}
