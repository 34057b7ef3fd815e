/*
 * Supplies the atomic field operations AbstractFuture needs by calling sun.misc.Unsafe directly.
 * The static initializer obtains Unsafe, first directly and then through a privileged action if a
 * SecurityException is thrown, and resolves one offset per field. Every method afterwards uses
 * those offsets. The cas methods retry only while the field still holds the expected value, and
 * the gas methods build on casListeners and casWaiters, looping until the field holds the
 * tombstone.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

/**
 * Compare-and-swap access to the value, listeners and waiters fields of AbstractFuture and the
 * thread and next fields of Waiter, using offsets resolved once when the class loads.
 */
public final class UnsafeCasHelper extends AtomicHelper {
    // All of these stay unset when Unsafe cannot be obtained.
    public static Unsafe unsafe;
    public static long waitersOffset;
    public static long listenersOffset;
    public static long stateOffset;
    public static long threadOffset;
    public static long nextOffset;

    static {
        initialize:
        {
            Unsafe found;
            try {
                found = Unsafe.getUnsafe();
            } catch (SecurityException securityException) {
                try {
                    found = (Unsafe) AccessController.doPrivileged(new FindUnsafeAction(0));
                } catch (PrivilegedActionException e) {
                    Throwers.runtime("Could not initialize intrinsics", e.getCause());
                    break initialize;
                }
            }
            try {
                waitersOffset = found.objectFieldOffset(AbstractFuture.class.getDeclaredField("waiters"));
                listenersOffset = found.objectFieldOffset(AbstractFuture.class.getDeclaredField("listeners"));
                // stateOffset points at the AbstractFuture field named value, which casValue
                // swaps.
                stateOffset = found.objectFieldOffset(AbstractFuture.class.getDeclaredField("value"));
                threadOffset = found.objectFieldOffset(Waiter.class.getDeclaredField("thread"));
                nextOffset = found.objectFieldOffset(Waiter.class.getDeclaredField("next"));
                // unsafe is assigned only after all five offsets resolve, so a failed lookup
                // leaves it unset.
                unsafe = found;
            } catch (Exception e2) {
                Object sentinel = Sentinel.INSTANCE;
                // A checked failure such as NoSuchFieldException is wrapped, so class
                // initialization fails with a RuntimeException as the cause.
                if (!(e2 instanceof RuntimeException)) {
                    throw new RuntimeException(e2);
                }
                throw ((RuntimeException) e2);
            }
        }
    }

    @Override
    public final void putNext(Waiter waiter, Waiter next) {
        // putNext and putThread are plain, non-volatile stores with no compare-and-swap.
        unsafe.putObject(waiter, nextOffset, next);
    }

    @Override
    public final void putThread(Waiter waiter, Thread thread) {
        unsafe.putObject(waiter, threadOffset, thread);
    }

    @Override
    public final boolean casListeners(AbstractFuture future, Listener expect, Listener update) {
        while (true) {
            Unsafe current = unsafe;
            long offset = listenersOffset;
            // compareAndSwapObject compares by reference. A failed swap is retried while the field
            // still holds expect, and false is returned once it holds anything else, as when
            // expect is A but the field now holds B.
            if (current.compareAndSwapObject(future, offset, expect, update)) {
                return true;
            }
            if (current.getObject(future, offset) != expect) {
                return false;
            }
        }
    }

    @Override
    public final boolean casValue(AbstractFuture future, Object expect, Object update) {
        while (true) {
            Unsafe current = unsafe;
            long offset = stateOffset;
            if (current.compareAndSwapObject(future, offset, expect, update)) {
                return true;
            }
            if (current.getObject(future, offset) != expect) {
                return false;
            }
        }
    }

    @Override
    public final boolean casWaiters(AbstractFuture future, Waiter expect, Waiter update) {
        while (true) {
            Unsafe current = unsafe;
            long offset = waitersOffset;
            if (current.compareAndSwapObject(future, offset, expect, update)) {
                return true;
            }
            if (current.getObject(future, offset) != expect) {
                return false;
            }
        }
    }

    /**
     * Swaps the listeners for the Listener.TOMBSTONE sentinel and returns the previous value; if
     * Listener.TOMBSTONE is already set, it is returned without a write.
     */
    @Override
    public final Listener gasListeners(AbstractFuture future) {
        Listener listeners;
        do {
            // The field is reread on every pass, so a concurrent change is picked up before the
            // next swap attempt.
            listeners = future.listeners;
            if (Listener.TOMBSTONE == listeners) {
                return listeners;
            }
        } while (!casListeners(future, listeners, Listener.TOMBSTONE));
        return listeners;
    }

    /**
     * Same as gasListeners, but for the waiters and the Waiter.TOMBSTONE sentinel.
     */
    @Override
    public final Waiter gasWaiters(AbstractFuture future) {
        Waiter waiters;
        do {
            waiters = future.waiters;
            if (Waiter.TOMBSTONE == waiters) {
                return waiters;
            }
        } while (!casWaiters(future, waiters, Waiter.TOMBSTONE));
        return waiters;
    }
}
