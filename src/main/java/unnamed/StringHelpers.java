/*
 * Forwards trim, take and isBlank to Kotlin's string functions for Java callers. take keeps at
 * most count leading characters.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StringHelpers {
    private StringHelpers() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String take(String text, int count) {
        return StringsKt.take(text, count);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
