package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string calls under a recovered short name. */
public final class d04 {
    private d04() {
    }

    /** isBlank. */
    public static boolean Y(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
