package unnamed;

/** Kotlin's UNINITIALIZED_VALUE, the mark of a lazy value not made yet. */
public final class LazyUtils {
    public static final Object UNINITIALIZED_VALUE = kotlin.UNINITIALIZED_VALUE.INSTANCE;

    private LazyUtils() {
    }
}
