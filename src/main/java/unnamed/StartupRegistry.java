package unnamed;

/** The registry StartupInitializer initializes when it loads. */
public final class StartupRegistry {
    private StartupRegistry() {
    }

    public static void initialize() {
    }
}
