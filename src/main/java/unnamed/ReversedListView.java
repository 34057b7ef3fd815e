/*
 * Read-only view that shows a backing list in reverse order without copying it; size and element
 * reads go straight to that list.
 */
package unnamed;

import kotlin.ranges.IntRange;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ReversedListView extends AbstractReadOnlyList {
    public final List list;

    public ReversedListView(List list) {
        super(0);
        list.getClass();
        this.list = list;
    }

    @Override
    public final int getSize() {
        return this.list.size();
    }

    @Override
    public final Object get(int i) {
        if (i >= 0 && i <= HealthTypes.lastIndex(this)) {
            // With last index L from HealthTypes.lastIndex, index 0 reads backing element L and
            // index L reads element 0; with three elements, index 1 stays at 1.
            return this.list.get(HealthTypes.lastIndex(this) - i);
        }
        throw new IndexOutOfBoundsException(StringBuilders.format(i, "Element index ", " must be in range [") + new IntRange(0, HealthTypes.lastIndex(this)) + "].");
    }

    @Override
    public final Iterator iterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ReversedListIterator(this, i);
    }
}
