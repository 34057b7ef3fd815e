package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The lazily built icons of ComposeContentLambda: Filled.Close (case 2), Outlined.Edit (case 8) and
 * Outlined.Keyboard (case 9).
 */
public final class CachedIcons {
    private CachedIcons() {
    }

    public static ImageVector close;

    public static ImageVector edit;

    public static ImageVector keyboard;
}
