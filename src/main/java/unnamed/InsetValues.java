/*
 * Wraps an androidx.core Insets and converts it to the platform Insets on request.
 */
package unnamed;

import androidx.core.graphics.Insets;

/** androidx.core's Insets. */
public final class InsetValues {
    public final Insets insets;

    public InsetValues(Insets insets) {
        this.insets = insets;
    }

    public android.graphics.Insets toPlatformInsets() {
        return insets.toPlatformInsets();
    }
}
