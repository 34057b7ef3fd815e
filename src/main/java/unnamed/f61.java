package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Obfuscated holder: the lazily built Filled.Close icon (ComposeContentLambda case 2). */
public final class f61 {
    private f61() {
    }

    public static ImageVector D;
}
