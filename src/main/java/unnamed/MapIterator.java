package unnamed;

import java.util.Iterator;

/** The iterator of a MapView: kind 0 walks the entries, 1 the keys. */
public final class MapIterator implements Iterator {
    public final Iterator delegate;

    public MapIterator(PermissionMap map, int kind) {
        this.delegate = kind == 0 ? map.entryIterator() : map.keyIterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }

    @Override
    public void remove() {
        delegate.remove();
    }
}
