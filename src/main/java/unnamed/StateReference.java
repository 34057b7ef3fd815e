/*
 * Holds one process-wide atomic reference to the current state, starting at StateMarkers.INITIAL.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateReference {
    public static final AtomicReference currentState;

    static {
        currentState = new AtomicReference(StateMarkers.INITIAL);
    }
}
