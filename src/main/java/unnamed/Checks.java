package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null, initialisation and equality checks. */
public final class Checks {
    private Checks() {
    }

    public static void uninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Kotlin's check failure. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Fails an unreachable branch (throw null). */
    public static void fail() {
        throw new NullPointerException();
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
