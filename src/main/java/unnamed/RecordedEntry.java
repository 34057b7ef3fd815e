package unnamed;

/** An entry KeyedValueStore records: the index and two values. */
public final class RecordedEntry {
    public final int index;
    public final Object first;
    public final Object second;

    public RecordedEntry(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }
}
