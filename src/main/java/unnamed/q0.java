package unnamed;

/** Guava's AbstractFuture.Waiter (obfuscated name): a is the thread, b the next waiter; c marks the end. */
public final class q0 {
    public static final q0 c = new q0();
    public volatile Thread a;
    public volatile q0 b;
}
