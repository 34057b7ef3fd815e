/*
 * Computes a value from its initializer on the first getValue call, caches it and then drops the
 * initializer reference.
 */
package unnamed;

import kotlin.Lazy;

import java.io.Serializable;

public final class UnsafeLazy implements Lazy, Serializable {
    public ActionCallback initializer;
    public Object value;

    @Override
    public final boolean isInitialized() {
        return this.value != LazyUtils.UNINITIALIZED_VALUE;
    }

    @Override
    public final Object getValue() {
        Object obj = this.value;
        if (obj == LazyUtils.UNINITIALIZED_VALUE) {
            ActionCallback actionCallback = this.initializer;
            actionCallback.getClass();
            obj = actionCallback.invoke();
            this.value = obj;
            // Clearing initializer after the store lets it be garbage collected, and later calls
            // return the cached value directly.
            this.initializer = null;
        }
        return obj;
    }

    @Override
    public final String toString() {
        // toString never triggers initialization and returns the placeholder text until the value
        // has been read.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
