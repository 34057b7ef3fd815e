package unnamed;

/** Guava's AbstractFuture (obfuscated name): J is the value, K the listeners, L the waiters. */
public class r0 {
    public volatile Object J;
    public volatile j0 K;
    public volatile q0 L;
}
