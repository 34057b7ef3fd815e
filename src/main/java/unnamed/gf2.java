package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.PhotoCameraKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** The lazily built Outlined.Keyboard icon and the photo icon of the food screen. */
public final class gf2 {
    private gf2() {
    }

    /** Outlined.Keyboard (ComposeContentLambda case 9). */
    public static ImageVector v;

    /** The icon beside "Analyze photo" (ComposeContentLambda case 11). */
    public static ImageVector x() {
        return PhotoCameraKt.getPhotoCamera(Icons.Outlined.INSTANCE);
    }
}
