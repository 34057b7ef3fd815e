package unnamed;

/** An update KeyedValueStore applies. */
public interface StoreUpdate {
}
