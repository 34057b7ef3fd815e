package unnamed;

/** The params message of ConfigMessage (a Tink key format). */
public final class ConfigParams {
    private static final ConfigParams DEFAULT_INSTANCE = new ConfigParams();

    public static ConfigParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
