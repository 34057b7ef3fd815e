package unnamed;

/** hashCode steps: add the value's hash to the running hash, then multiply. */
public final class HashMix {
    private HashMix() {
    }

    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int mixList(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
