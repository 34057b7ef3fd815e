package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

/** Two-argument lambdas; the kind picks the body. 7: Arrangement.spacedBy's alignment (start). */
public final class SharedLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public SharedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        if (kind == 7) {
            return Alignment.Companion.getStart().align(0, (Integer) first, (LayoutDirection) second);
        }
        throw new IllegalStateException("SharedLambda kind " + kind);
    }

    // Throwers: require, check and an exhaustive when that matched nothing.
    public static void illegalState(String message) {
        Failures.illegalState(message);
    }

    public static void illegalArgument(String message) {
        Failures.illegalArgument(message);
    }

    public static void noWhenBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
