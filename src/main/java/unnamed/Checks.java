package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and initialisation checks. */
public final class Checks {
    private Checks() {
    }

    public static void uninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
