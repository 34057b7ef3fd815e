package unnamed;

/** An event OnEventCallback.onDispatch receives. */
public interface DispatchedEvent {
}
