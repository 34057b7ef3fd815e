package unnamed;

/** Guava's AbstractFuture.Listener (obfuscated name); d marks the end of the listeners. */
public final class j0 {
    public static final j0 d = new j0();
}
