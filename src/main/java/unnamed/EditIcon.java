package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The lazily built Outlined.Edit icon (ComposeContentLambda case 8). */
public final class EditIcon {
    private EditIcon() {
    }

    public static ImageVector icon;
}
