package unnamed;

import androidx.compose.runtime.Composer;

/** Statics merged under one recovered name. */
public final class ImageUtils {
    private ImageUtils() {
    }

    /**
     * The composable that ComposeContentLambda case 14 calls with a null argument. Its body is not
     * in the tree, and nothing constructs that case.
     */
    public static void e(Object value, Composer composer, int changed) {
        throw new UnsupportedOperationException("the body of ImageUtils.e is not in the tree");
    }
}
