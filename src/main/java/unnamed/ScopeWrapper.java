package unnamed;

/** The base of WrappedScope: it keeps the wrapped scope; copyWrapper is a shallow copy. */
public class ScopeWrapper implements Cloneable {
    public final Scope wrapped;

    public ScopeWrapper(Scope wrapped) {
        this.wrapped = wrapped;
    }

    public Object copyWrapper() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
