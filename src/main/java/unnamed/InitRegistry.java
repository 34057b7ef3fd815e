package unnamed;

/** The registry AppInitializer registers its listener in (a library singleton). */
public final class InitRegistry {
    public static final InitRegistry instance = new InitRegistry();
    public final ListenerStore store = new ListenerStore();
}
