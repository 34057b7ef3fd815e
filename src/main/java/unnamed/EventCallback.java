package unnamed;

/** A callback for events; OnEventCallback is one. */
public interface EventCallback {
}
