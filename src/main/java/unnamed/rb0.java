package unnamed;

/** An entry KeyedValueStore records (obfuscated, unidentified). */
public final class rb0 {
    public final int index;
    public final Object first;
    public final Object second;

    public rb0(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }
}
