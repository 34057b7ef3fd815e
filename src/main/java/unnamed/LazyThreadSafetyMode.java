package unnamed;

/** Kotlin's LazyThreadSafetyMode values that the serializers name. */
public final class LazyThreadSafetyMode {
    public static final kotlin.LazyThreadSafetyMode PUBLICATION = kotlin.LazyThreadSafetyMode.PUBLICATION;

    private LazyThreadSafetyMode() {
    }
}
