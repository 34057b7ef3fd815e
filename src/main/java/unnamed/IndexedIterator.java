/*
 * Iterates a list by position from a given start index, checking size and calling get at each
 * step.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** The iterator of Kotlin's AbstractList: the list's elements from an index on. */
public final class IndexedIterator implements Iterator {
    private int index;
    private final List list;

    public IndexedIterator(int index, List list) {
        this.index = index;
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Returns the current slot, then advances; a start of 2 on a three-element list yields
        // exactly one element.
        return list.get(index++);
    }
}
