package unnamed;

import java.util.Collection;
import java.util.Iterator;

/** Kotlin's MapBuilder as its entry and key views use it: values and count are its arrays' state. */
public abstract class PermissionMap {
    public Object[] values;
    public int count;

    public abstract void clear();

    public abstract boolean containsKey(Object key);

    public abstract int indexOf(Object key);

    public abstract boolean containsEntries(Collection entries);

    public abstract boolean isEmpty();

    public abstract void checkMutable();

    public abstract void removeAt(int index);

    public abstract Iterator entryIterator();

    public abstract Iterator keyIterator();
}
