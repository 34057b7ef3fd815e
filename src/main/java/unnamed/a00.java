package unnamed;

/** Unidentified holder of ContentHost's default style (obfuscated name). */
public final class a00 implements xz {
    public static final a00 a = new a00();
}
