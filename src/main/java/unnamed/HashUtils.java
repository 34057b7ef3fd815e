package unnamed;

/** hashCode steps: add the value's hash to the running hash, then multiply. */
public final class HashUtils {
    private HashUtils() {
    }

    public static int mixHash(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int combine(int value, int hash, int multiplier) {
        return (hash + value) * multiplier;
    }
}
