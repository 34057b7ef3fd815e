package unnamed;

/** Kotlin's ULongArray: the longs it stores. */
public final class LongArrayValue {
    public final long[] storage;

    public LongArrayValue(long[] storage) {
        this.storage = storage;
    }
}
