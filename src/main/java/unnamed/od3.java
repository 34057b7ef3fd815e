package unnamed;

/** A thrower (obfuscated name). */
public final class od3 {
    private od3() {
    }

    public static void o(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
