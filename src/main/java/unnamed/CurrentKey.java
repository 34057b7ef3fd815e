package unnamed;

/** The key AppInitializer registers under: one per thread. */
public final class CurrentKey {
    private static final ThreadLocal<CurrentKey> CURRENT = ThreadLocal.withInitial(CurrentKey::new);

    public static CurrentKey current() {
        return CURRENT.get();
    }
}
