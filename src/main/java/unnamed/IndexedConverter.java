package unnamed;

/** One direction of a vector converter (kind selects it). */
public final class IndexedConverter {
    public final int kind;

    public IndexedConverter(int kind) {
        this.kind = kind;
    }
}
