package unnamed;

/** Tink's Random under its recovered short name. */
public final class ka3 {
    private ka3() {
    }

    public static byte[] a(int size) {
        return RandomUtils.randomBytes(size);
    }
}
