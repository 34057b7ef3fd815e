package unnamed;

/** Guava's AbstractFuture.Listener; TOMBSTONE marks the end of the listeners. */
public final class Listener {
    public static final Listener TOMBSTONE = new Listener();
}
