/*
 * Extends EventCallback with onDispatch, which receives a DispatchedEvent.
 */
package unnamed;

public interface OnEventCallback extends EventCallback {
    void onDispatch(DispatchedEvent event);
}
