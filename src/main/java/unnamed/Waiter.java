package unnamed;

/** Guava's AbstractFuture.Waiter: a waiting thread and the next waiter; TOMBSTONE marks the end. */
public final class Waiter {
    public static final Waiter TOMBSTONE = new Waiter();
    public volatile Thread thread;
    public volatile Waiter next;
}
