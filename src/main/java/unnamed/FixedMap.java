package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A map that never changes, built from an array of alternating keys and values. */
public final class FixedMap extends AbstractMap<Object, Object> {
    private final Map<Object, Object> entries;

    private FixedMap(Map<Object, Object> entries) {
        this.entries = entries;
    }

    public static FixedMap create(int size, Object[] keysAndValues, Object unused) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return new FixedMap(map);
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return java.util.Collections.unmodifiableMap(entries).entrySet();
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }
}
