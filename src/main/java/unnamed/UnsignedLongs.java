package unnamed;

/** The equality of two packed values (Compose's Color equals-impl0). */
public final class UnsignedLongs {
    private UnsignedLongs() {
    }

    public static boolean same(long first, long second) {
        return first == second;
    }
}
