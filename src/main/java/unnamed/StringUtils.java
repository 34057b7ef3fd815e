package unnamed;

/** Kotlin's string helpers as the files call them. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String first, Object second, String third) {
        return first + second + third;
    }
}
