/*
 * Declares the atomic operations a future needs on its waiter stack, listener stack and value;
 * subclasses supply how they are done.
 */
package unnamed;

/** Guava's AbstractFuture.AtomicHelper: the atomic updates of a future's fields. */
public abstract class AtomicHelper {
    public abstract void putNext(Waiter waiter, Waiter next);

    public abstract void putThread(Waiter waiter, Thread thread);

    /**
     * Returns true only if the field still held expect and now holds update; false means another
     * thread changed it first.
     */
    public abstract boolean casListeners(AbstractFuture future, Listener expect, Listener update);

    public abstract boolean casValue(AbstractFuture future, Object expect, Object update);

    public abstract boolean casWaiters(AbstractFuture future, Waiter expect, Waiter update);

    public abstract Listener gasListeners(AbstractFuture future);

    public abstract Waiter gasWaiters(AbstractFuture future);
}
