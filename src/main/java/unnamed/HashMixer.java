package unnamed;

/** hashCode steps: add the value's hash to the running hash, then multiply. */
public final class HashMixer {
    private HashMixer() {
    }

    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int mixString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int mixDouble(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }
}
