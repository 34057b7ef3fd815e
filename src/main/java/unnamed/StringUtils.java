/*
 * Forwards Java calls to Kotlin string functions. padStart pads on the left with '0' up to length,
 * so "7" with length 3 gives "007".
 */
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string helpers as the Java code calls them. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String first, Object second, String third) {
        return first + second + third;
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    /** padStart(length, '0'). */
    public static String padStart(String text, int length) {
        return StringsKt.padStart(text, length, '0');
    }

    /**
     * defaults is ignored. The search always starts at start and uses the given ignoreCase.
     */
    public static int indexOf(String text, String other, int start, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, other, start, ignoreCase);
    }
}
