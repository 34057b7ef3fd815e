/*
 * Wraps a forward ListIterator over the view's backing list and swaps its directions, so next
 * calls previous and hasNext calls hasPrevious. Indices are converted by subtracting from the size
 * read at construction. Every mutating call throws.
 */
package unnamed;

import java.util.ListIterator;

/** The read-only list iterator of a ReversedListView: it walks the backing list backwards. */
public final class ReversedListIterator implements ListIterator {
    public final ListIterator delegate;
    public final int size;

    public ReversedListIterator(ReversedListView view, int index) {
        this.size = view.size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Position index " + index + " must be in range [0.." + size + "].");
        }
        // Position index in the reversed view becomes size minus index in the backing list; with
        // size 5 and index 0 the delegate starts at 5, so the first next returns the backing
        // list's last element.
        this.delegate = view.list.listIterator(size - index);
    }

    @Override
    public boolean hasNext() {
        return delegate.hasPrevious();
    }

    @Override
    public Object next() {
        return delegate.previous();
    }

    @Override
    public boolean hasPrevious() {
        return delegate.hasNext();
    }

    @Override
    public Object previous() {
        return delegate.next();
    }

    @Override
    public int nextIndex() {
        // With size 5, a delegate nextIndex of 3 gives a reversed nextIndex of 2.
        return size - delegate.nextIndex();
    }

    @Override
    public int previousIndex() {
        return nextIndex() - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
