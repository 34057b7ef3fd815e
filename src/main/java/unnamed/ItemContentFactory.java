package unnamed;

/** Compose's LazyLayoutItemContentFactory: the content of an item. */
public interface ItemContentFactory {
    wf1 a(int index, Object key, Object contentType);
}
