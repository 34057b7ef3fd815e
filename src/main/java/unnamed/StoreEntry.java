package unnamed;

/** An entry KeyedValueStore attaches and detaches. */
public interface StoreEntry {
}
