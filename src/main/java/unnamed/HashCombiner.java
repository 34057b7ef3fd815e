package unnamed;

/** A hash step of generated hashCode methods. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
