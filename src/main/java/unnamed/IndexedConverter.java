package unnamed;

/** One direction of a vector converter (an R8-merged lambda class; kind selects it). */
public final class IndexedConverter {
    public final int kind;

    public IndexedConverter(int kind) {
        this.kind = kind;
    }
}
