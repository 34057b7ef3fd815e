package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

/**
 * Compare-and-swap access to the J, K and L fields of r0 and the a and b fields of q0, using
 * offsets resolved once when the class loads.
 */
public final class UnsafeCasHelper extends me4 {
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
                // getUnsafe throws SecurityException when not called from a boot class, so the
                // instance is fetched through a privileged action instead.
                found = Unsafe.getUnsafe();
            } catch (SecurityException securityException) {
                try {
                    found = (Unsafe) AccessController.doPrivileged(new o0(0));
                } catch (PrivilegedActionException e) {
                    Throwers.runtime("Could not initialize intrinsics", e.getCause());
                    // When both ways of obtaining Unsafe fail, the field offsets are never
                    // resolved.
                    break initialize;
                }
            }
            try {
                waitersOffset = found.objectFieldOffset(r0.class.getDeclaredField("L"));
                listenersOffset = found.objectFieldOffset(r0.class.getDeclaredField("K"));
                stateOffset = found.objectFieldOffset(r0.class.getDeclaredField("J"));
                threadOffset = found.objectFieldOffset(q0.class.getDeclaredField("a"));
                nextOffset = found.objectFieldOffset(q0.class.getDeclaredField("b"));
                // unsafe is assigned only after all five offsets resolve, so a non-null unsafe
                // means every offset is valid.
                unsafe = found;
            } catch (Exception e2) {
                Object sentinel = ha4.a;
                // Reflection failures are rethrown, with checked ones wrapped, so the class fails
                // to initialise.
                if (!(e2 instanceof RuntimeException)) {
                    throw new RuntimeException(e2);
                }
                throw ((RuntimeException) e2);
            }
        }
    }

    /**
     * This is a plain write with no compare step.
     */
    @Override
    public final void H(q0 waiter, q0 next) {
        unsafe.putObject(waiter, nextOffset, next);
    }

    @Override
    public final void I(q0 waiter, Thread thread) {
        unsafe.putObject(waiter, threadOffset, thread);
    }

    @Override
    public final boolean l(r0 future, j0 expect, j0 update) {
        // The loop retries while the field still holds expect, so a spurious failure is not
        // reported; it returns false once another value is seen.
        while (true) {
            Unsafe current = unsafe;
            long offset = listenersOffset;
            if (current.compareAndSwapObject(future, offset, expect, update)) {
                return true;
            }
            if (current.getObject(future, offset) != expect) {
                return false;
            }
        }
    }

    @Override
    public final boolean m(r0 future, Object expect, Object update) {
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
    public final boolean n(r0 future, q0 expect, q0 update) {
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
     * Swaps the listeners for the j0.d sentinel and returns the previous value; if j0.d is already
     * set, it is returned without a write.
     */
    @Override
    public final j0 y(r0 future) {
        j0 listeners;
        do {
            listeners = future.K;
            if (j0.d == listeners) {
                return listeners;
            }
        } while (!l(future, listeners, j0.d));
        return listeners;
    }

    /**
     * Same as y, but for the waiters and the q0.c sentinel.
     */
    @Override
    public final q0 z(r0 future) {
        q0 waiters;
        do {
            waiters = future.L;
            if (q0.c == waiters) {
                return waiters;
            }
        } while (!n(future, waiters, q0.c));
        return waiters;
    }
}
