package unnamed;

import android.view.Window;
import android.view.WindowManager;

/** API 28: the content also reaches into the short edges of a display cutout. */
public class EdgeToEdgeApi28 extends EdgeToEdgeImpl {
    @Override
    public void applyCutoutMode(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
