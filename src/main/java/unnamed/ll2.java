package unnamed;

import androidx.collection.MutableIntObjectMap;

/** androidx.collection's MutableIntObjectMap under its recovered short name: b gets, h sets. */
public final class ll2 {
    public final MutableIntObjectMap<Object> map = new MutableIntObjectMap<>();

    public Object b(int key) {
        return map.get(key);
    }

    public void h(int key, Object value) {
        map.set(key, value);
    }
}
