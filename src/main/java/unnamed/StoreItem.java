package unnamed;

/** An item KeyedValueStore accepts. */
public interface StoreItem {
}
