package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** Draws the window behind the system bars (API 26 and up). */
public class EdgeToEdgeImpl {
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
            boolean statusBarDark, boolean navigationBarDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarStyle.scrim(statusBarDark));
        window.setNavigationBarColor(navigationBarStyle.scrim(navigationBarDark));
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        controller.setAppearanceLightStatusBars(!statusBarDark);
        controller.setAppearanceLightNavigationBars(!navigationBarDark);
    }

    public void applyCutoutMode(Window window) {
    }
}
