/*
 * Static calls onto the platform WindowInsets.Builder: create one empty or seeded from existing
 * insets, then set each inset type on it before the caller builds. The setters change the given
 * builder and return nothing.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

/** The platform WindowInsets.Builder calls of androidx.core's builder (API 29). */
public final class InsetsBuilderCompat {
    private InsetsBuilderCompat() {
    }

    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * Starts from the given insets' values, so later setters change only the types they name.
     */
    public static WindowInsets.Builder builderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void setStable(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setSystemGesture(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatorySystemGesture(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElement(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void setSystemWindow(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }
}
