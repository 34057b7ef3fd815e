package unnamed;

/** A pair of a name and its value (Kotlin's Pair, as Parameters lists its entries). */
public final class SyncState {
    public final String first;
    public final Object second;

    public SyncState(String first, Object second) {
        this.first = first;
        this.second = second;
    }
}
