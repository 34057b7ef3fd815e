package unnamed;

/** Tink's key URI check: the alias of an "android-keystore://" key URI. */
public final class KeyAliasUtils {
    public static final String PREFIX = "android-keystore://";

    private KeyAliasUtils() {
    }

    public static String alias(String keyUri) {
        if (!keyUri.toLowerCase(java.util.Locale.US).startsWith(PREFIX)) {
            throw new IllegalArgumentException("key URI must start with " + PREFIX);
        }
        return keyUri.substring(PREFIX.length());
    }
}
