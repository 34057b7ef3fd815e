package unnamed;

/** A hash step of generated hashCode methods. */
public final class HashHelper {
    private HashHelper() {
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
