package unnamed;

/** The start value of StateReference. */
public final class StateMarkers {
    public static final Object INITIAL = new Object();

    private StateMarkers() {
    }
}
