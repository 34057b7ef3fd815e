package unnamed;

/** The queue an InitListener feeds; capacity is its size hint. */
public final class TaskQueue {
    public final int capacity;

    public TaskQueue(int capacity) {
        this.capacity = capacity;
    }
}
