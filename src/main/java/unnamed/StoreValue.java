package unnamed;

/** A value KeyedValueStore validates, derives and parses. */
public interface StoreValue {
}
