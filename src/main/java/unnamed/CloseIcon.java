package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The lazily built Filled.Close icon (ComposeContentLambda case 2). */
public final class CloseIcon {
    private CloseIcon() {
    }

    public static ImageVector icon;
}
