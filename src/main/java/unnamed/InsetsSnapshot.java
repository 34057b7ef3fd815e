/*
 * Holds an androidx.core WindowInsetsCompat and converts between it and platform WindowInsets;
 * toCompat builds one from platform insets for a view.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

/** androidx.core's WindowInsetsCompat, over the real class. */
public final class InsetsSnapshot {
    public final WindowInsetsCompat compat;
    /**
     * Each snapshot gets its own Impl, whose overridden insets stay null until they are set.
     */
    public final Impl impl = new Impl();

    public InsetsSnapshot(WindowInsetsCompat compat) {
        this.compat = compat;
    }

    public WindowInsets toWindowInsets() {
        return compat.toWindowInsets();
    }

    public static InsetsSnapshot toCompat(WindowInsets insets, View view) {
        return new InsetsSnapshot(WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }

    /** WindowInsetsCompat.Impl: the insets reported in place of the platform's. */
    public static final class Impl {
        public InsetValues[] overriddenInsets;

        public void setOverriddenInsets(InsetValues[] insets) {
            // Keeps the array reference as given, so later writes to that array show through.
            this.overriddenInsets = insets;
        }
    }
}
