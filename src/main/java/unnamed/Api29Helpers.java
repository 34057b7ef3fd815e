package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

/** Compose's BlendModeColorFilterHelper (API 29). */
public final class Api29Helpers {
    private Api29Helpers() {
    }

    /** Nothing to prepare; the call is what is left of a class-initialisation check. */
    public static void prepare() {
    }

    public static ColorFilter createBlendModeFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}
