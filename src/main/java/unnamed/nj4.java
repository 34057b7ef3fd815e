package unnamed;

/** The default path fill type of the material icons, PathFillType.NonZero (0). */
public final class nj4 {
    private nj4() {
    }

    public static final int a = 0;
}
