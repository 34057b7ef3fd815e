package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under a recovered short name. */
public final class uy1 {
    private uy1() {
    }

    /** areEqual. */
    public static boolean g(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
