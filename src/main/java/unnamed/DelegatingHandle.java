/*
 * Wraps a ContentSource as a Handle, keeping it in a final field.
 */
package unnamed;

public final class DelegatingHandle implements Handle {
    public final ContentSource delegate;

    public DelegatingHandle(final ContentSource delegate) {
        this.delegate = delegate;
    }
}
