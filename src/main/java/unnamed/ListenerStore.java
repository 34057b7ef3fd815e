package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The listeners of an InitRegistry, by key. */
public final class ListenerStore {
    public final Map<CurrentKey, InitListener> listeners = new LinkedHashMap<>();

    public synchronized void register(CurrentKey key, InitListener listener) {
        listeners.put(key, listener);
    }
}
