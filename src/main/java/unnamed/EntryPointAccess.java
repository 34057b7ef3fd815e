package unnamed;

/** Finds the container of a component owner, as the given type. */
public final class EntryPointAccess {
    private EntryPointAccess() {
    }

    public static Object get(Object owner, Class<?> type) {
        return type.cast(((ComponentOwner) owner).component());
    }
}
