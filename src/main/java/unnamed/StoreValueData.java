package unnamed;

/** The data KeyedValueStore.parse reads a StoreValue from. */
public interface StoreValueData {
}
