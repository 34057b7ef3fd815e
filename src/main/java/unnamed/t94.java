package unnamed;

import androidx.compose.runtime.Composer;

/**
 * A composable that ComposeContentLambda case 15 calls. Its body is not available here, and
 * nothing constructs that case.
 */
public final class t94 {
    private t94() {
    }

    public static void a(boolean flag, Composer composer, int changed) {
        throw new UnsupportedOperationException("the body of t94.a is not in the tree");
    }
}
