/*
 * Builds the application's container from the supplier on the first component() call and returns
 * that same object on later calls.
 */
package unnamed;

/** Holds the application's container, built once on first use. */
public final class AppComponentHolder {
    public final ComponentSupplier supplier;
    public final Object componentLock = new Object();
    public volatile Object component;

    public AppComponentHolder(ComponentSupplier supplier) {
        this.supplier = supplier;
    }

    public Object component() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    // The supplier runs once per holder. If it returns null, the next call runs it
                    // again.
                    component = supplier.get();
                }
            }
        }
        return component;
    }
}
