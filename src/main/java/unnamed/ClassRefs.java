package unnamed;

/** Class references. */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static ClassRef of(Class<?> javaClass) {
        return new ClassRef(javaClass);
    }
}
