package unnamed;

import androidx.compose.runtime.Composer;

/**
 * A composable that ComposeContentLambda case 15 calls. It is not implemented, and
 * nothing constructs that case.
 */
public final class t94 {
    private t94() {
    }

    public static void a(boolean flag, Composer composer, int changed) {
        throw new UnsupportedOperationException("t94.a is not implemented");
    }
}
