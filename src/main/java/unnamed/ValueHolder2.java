package unnamed;

/**
 * A mutable single-value holder. The no-argument constructor starts it at null.
 */
public final class ValueHolder2 {
    public Object value;

    public ValueHolder2(Object value) {
        this.value = value;
    }

    public ValueHolder2() {
        this.value = null;
    }
}
