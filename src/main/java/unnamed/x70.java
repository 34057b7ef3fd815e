package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin collection calls under a recovered short name. */
public final class x70 {
    private x70() {
    }

    /** toList. */
    public static List M0(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** firstOrNull. */
    public static Object u0(List list) {
        return CollectionsKt.firstOrNull(list);
    }
}
