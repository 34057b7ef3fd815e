/*
 * Returns the wrapped scope through ScopeProvider, and clone returns the result of copyWrapper
 * instead of a field-by-field Object.clone.
 */
package unnamed;

public final class WrappedScope extends ScopeWrapper implements ScopeProvider {
    @Override
    public final Scope getScope() {
        return wrapped;
    }

    @Override
    public final Object clone() {
        return copyWrapper();
    }

    public WrappedScope(Scope scope) {
        super(scope);
    }
}
