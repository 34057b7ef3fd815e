package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The lazily built Outlined.Keyboard icon (ComposeContentLambda case 9). */
public final class KeyboardIcon {
    private KeyboardIcon() {
    }

    public static ImageVector icon;
}
