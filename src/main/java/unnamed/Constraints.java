package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;

/** Compose's Constraints(...) with Kotlin's default arguments: a set bit of mask takes the default. */
public final class Constraints {
    private Constraints() {
    }

    public static long createConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        int infinity = androidx.compose.ui.unit.Constraints.Infinity;
        return ConstraintsKt.Constraints((mask & 1) != 0 ? 0 : minWidth, (mask & 2) != 0 ? infinity : maxWidth,
                (mask & 4) != 0 ? 0 : minHeight, (mask & 8) != 0 ? infinity : maxHeight);
    }
}
