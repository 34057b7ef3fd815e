package unnamed;

/** Kotlin's AbstractList, the base of read-only lists. */
public abstract class AbstractReadOnlyList extends kotlin.collections.AbstractList<Object> {
    public AbstractReadOnlyList(int unused) {
        super();
    }
}
