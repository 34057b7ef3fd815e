package unnamed;

/** Compose's LazyLayoutItemProvider: an item's key and content type. */
public interface LazyLayoutItemProvider {
    Object getKey(int index);

    Object getContentType(int index);
}
