package unnamed;

/** Kotlin's AbstractMutableSet, the base of MapView. */
public abstract class BaseCollection extends kotlin.collections.AbstractMutableSet<Object> {
    public BaseCollection(int unused) {
        super();
    }
}
