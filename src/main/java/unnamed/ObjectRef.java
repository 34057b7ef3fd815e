package unnamed;

/**
 * A mutable single-value holder. The no-argument constructor starts it at null.
 */
public final class ObjectRef {
    public Object value;

    public ObjectRef(Object value) {
        this.value = value;
    }

    public ObjectRef() {
        this.value = null;
    }
}
