package unnamed;

/** The listener AppInitializer registers (kind selects it). */
public final class InitListener {
    public final int kind;
    public final TaskQueue queue;

    public InitListener(int kind, TaskQueue queue) {
        this.kind = kind;
        this.queue = queue;
    }
}
