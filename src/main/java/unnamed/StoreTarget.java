package unnamed;

/** What KeyedValueStore binds and resolves a function for. */
public interface StoreTarget {
}
