package unnamed;

/** The store of KeyedValueStore kind 3 (obfuscated, unidentified); the int is its size. */
public final class gc {
    public final int size;

    public gc(int size) {
        this.size = size;
    }
}
