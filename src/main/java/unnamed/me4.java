package unnamed;

/** Guava's AbstractFuture.AtomicHelper (obfuscated name): the atomic updates of a future's fields. */
public abstract class me4 {
    public abstract void H(q0 waiter, q0 next);

    public abstract void I(q0 waiter, Thread thread);

    public abstract boolean l(r0 future, j0 expect, j0 update);

    public abstract boolean m(r0 future, Object expect, Object update);

    public abstract boolean n(r0 future, q0 expect, q0 update);

    public abstract j0 y(r0 future);

    public abstract q0 z(r0 future);
}
