package unnamed;

/** The store of a KeyedValueStore of kind 5, which holds nothing. */
public final class EmptyStore {
}
