/*
 * Static holders only: a shared lock, a weak-keyed map and a thread-local slot.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class CacheHolder {
    public static final Object lock = new Object();
    public static final WeakHashMap weakCache = new WeakHashMap(0);
    public static final ThreadLocal threadLocal = new ThreadLocal();
}
