package unnamed;

/** Guava's AbstractFuture: its value, its listeners and its waiters. */
public class AbstractFuture {
    public volatile Object value;
    public volatile Listener listeners;
    public volatile Waiter waiters;
}
