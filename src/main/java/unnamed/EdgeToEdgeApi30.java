package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** API 30: the content reaches into every edge of a display cutout. */
public class EdgeToEdgeApi30 extends EdgeToEdgeApi29 {
    @Override
    public void applyCutoutMode(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
