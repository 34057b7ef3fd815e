package unnamed;

/** The store of a KeyedValueStore of kind 3; the int is its size. */
public final class SizedStore {
    public final int size;

    public SizedStore(int size) {
        this.size = size;
    }
}
