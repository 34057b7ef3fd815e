/*
 * Exposes a PermissionMap as a set of its entries when kind is 0, or as its keys for any other
 * kind, reading and writing the map in place. Both views reject add and addAll, report the map's
 * count and emptiness, and clear the whole map. Removal goes through the map's index: indexOf
 * finds a slot and removeAt drops it, with checkMutable called before any change. An entry matches
 * only when its key is present and the stored value equals the entry's value.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapView extends BaseCollection
{
    public final int kind;
    public final PermissionMap map;
    
    public MapView(final PermissionMap map, final int kind) {
        super(0);
        this.kind = kind;
        this.map = map;
    }
    
    @Override
    public final boolean add(final Object o) {
        switch (this.kind) {
            default: {
                throw new UnsupportedOperationException();
            }
            // The entry is dereferenced before the throw, so a null argument fails with a
            // NullPointerException rather than an UnsupportedOperationException.
            case 0: {
                ((Map.Entry)o).getClass();
                throw new UnsupportedOperationException();
            }
        }
    }
    
    @Override
    public final boolean addAll(final Collection collection) {
        switch (this.kind) {
            default: {
                collection.getClass();
                throw new UnsupportedOperationException();
            }
            case 0: {
                collection.getClass();
                throw new UnsupportedOperationException();
            }
        }
    }
    
    @Override
    public final void clear() {
        switch (this.kind) {
            default: {
                this.map.clear();
                return;
            }
            case 0: {
                this.map.clear();
                return;
            }
        }
    }
    
    @Override
    public final boolean contains(final Object o) {
        switch (this.kind) {
            default: {
                return this.map.containsKey(o);
            }
            case 0: {
                int found = 0;
                // Any argument that is not an entry leaves found at 0. Example: a key stored with
                // value 5, tested with an entry holding value 6, gives false.
                if (o instanceof Map.Entry) {
                    final Map.Entry entry = (Map.Entry)o;
                    final int index = this.map.indexOf(entry.getKey());
                    if (index >= 0) {
                        // values is indexed with the same slot that indexOf returned for the key.
                        final Object[] values = this.map.values;
                        values.getClass();
                        found = (KotlinIntrinsics.areEqual(values[index], entry.getValue()) ? 1 : 0);
                    }
                }
                return found != 0;
            }
        }
    }
    
    @Override
    public boolean containsAll(final Collection collection) {
        switch (this.kind) {
            default: {
                return super.containsAll(collection);
            }
            case 0: {
                collection.getClass();
                // The entries view checks all elements through the map itself, while the keys view
                // uses the inherited check.
                return this.map.containsEntries(collection);
            }
        }
    }
    
    @Override
    public final int getSize() {
        switch (this.kind) {
            default: {
                return this.map.count;
            }
            case 0: {
                return this.map.count;
            }
        }
    }
    
    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            default: {
                return this.map.isEmpty();
            }
            case 0: {
                return this.map.isEmpty();
            }
        }
    }
    
    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            default: {
                // Each view passes its own mode to MapIterator: 1 for the keys view and 0 for the
                // entries view.
                return (MapIterator)new MapIterator(this.map, 1);
            }
            case 0: {
                return (MapIterator)new MapIterator(this.map, 0);
            }
        }
    }
    
    @Override
    public final boolean remove(final Object o) {
        final int kind = this.kind;
        boolean b = true;
        switch (kind) {
            default: {
                // The mutability check runs before the lookup, so removing an absent key from a
                // read-only map still reaches it.
                this.map.checkMutable();
                final int index = this.map.indexOf(o);
                if (index < 0) {
                    b = false;
                }
                else {
                    this.map.removeAt(index);
                }
                return b;
            }
            case 0: {
                // An argument that is not an entry returns false before checkMutable is reached.
                if (!(o instanceof Map.Entry)) {
                    break;
                }
                final Map.Entry entry = (Map.Entry)o;
                this.map.checkMutable();
                final int index = this.map.indexOf(entry.getKey());
                if (index < 0) {
                    break;
                }
                final Object[] values = this.map.values;
                values.getClass();
                // Only a match on both key and value removes the entry. A value mismatch breaks
                // out of the switch and returns false.
                if (KotlinIntrinsics.areEqual(values[index], entry.getValue())) {
                    this.map.removeAt(index);
                    return b;
                }
            }
        }
        return false;
    }
    
    @Override
    public final boolean removeAll(final Collection collection) {
        switch (this.kind) {
            default: {
                collection.getClass();
                // Checked first so a read-only map is rejected even when the superclass would
                // change nothing.
                this.map.checkMutable();
                return super.removeAll(collection);
            }
            case 0: {
                collection.getClass();
                this.map.checkMutable();
                return super.removeAll(collection);
            }
        }
    }
    
    @Override
    public final boolean retainAll(final Collection collection) {
        switch (this.kind) {
            default: {
                collection.getClass();
                this.map.checkMutable();
                return super.retainAll(collection);
            }
            case 0: {
                collection.getClass();
                this.map.checkMutable();
                return super.retainAll(collection);
            }
        }
    }
}
