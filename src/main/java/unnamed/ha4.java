package unnamed;

/** An unidentified sentinel (obfuscated name). */
public final class ha4 {
    public static final Object a = new Object();

    private ha4() {
    }
}
