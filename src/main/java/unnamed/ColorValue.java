package unnamed;

/** Compose's Color, boxed: value is the packed color. */
public final class ColorValue {
    /** What reading Color's companion leaves in compiled code. */
    public static final int MARKER = 0;
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    /** Color.copy(alpha = alpha). */
    public static long withAlpha(float alpha, long color) {
        return ContainerCopy.withAlpha(alpha, color);
    }
}
