package unnamed;

/** Kotlin and Compose helpers the files call under this name. */
public final class UiHelpers2 {
    private UiHelpers2() {
    }

    /** Compose's Color.toArgb for an sRGB color: the high 32 bits of the packed value. */
    public static int highBitsAsInt(long color) {
        return (int) (color >>> 32);
    }
}
