package unnamed;

/** The path fill types of the material icons, as PathFillType's values. */
public final class PathFillTypes {
    private PathFillTypes() {
    }

    /** PathFillType.NonZero, the icons' default. */
    public static final int NON_ZERO = 0;
}
