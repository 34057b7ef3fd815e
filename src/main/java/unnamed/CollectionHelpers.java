package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** collectionSizeOrDefault: the size of a collection, else the default. */
    public static int sizeOr(Iterable items, int defaultSize) {
        return items instanceof java.util.Collection ? ((java.util.Collection) items).size() : defaultSize;
    }

    /** Kotlin's Map.getValue: the value of a key that must be present. */
    public static Object getRequired(Object key, java.util.Map map) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }
}
