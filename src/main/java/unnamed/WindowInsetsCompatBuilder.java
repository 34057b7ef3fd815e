/*
 * Builds an InsetsSnapshot on top of a platform WindowInsets.Builder. Each setter converts
 * InsetValues to platform insets and writes them into the builder. build() first applies pending
 * state, then wraps the built WindowInsets and copies pendingInsets onto the result as overridden
 * insets.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatBuilder extends WindowInsetsCompatBase {
    public final WindowInsets.Builder builder;

    public WindowInsetsCompatBuilder() {
        this.builder = InsetsBuilderCompat.newBuilder();
    }

    public WindowInsetsCompatBuilder(InsetsSnapshot windowInsetsCompat) {
        super(windowInsetsCompat);
        WindowInsets windowInsets = windowInsetsCompat.toWindowInsets();
        // When the snapshot has no platform WindowInsets, an empty builder is used instead of
        // copying.
        this.builder = windowInsets != null ? InsetsBuilderCompat.builderFrom(windowInsets)
                : InsetsBuilderCompat.newBuilder();
    }

    @Override
    public InsetsSnapshot build() {
        // Must run before builder.build so pending values reach the platform insets.
        this.applyPending();
        InsetsSnapshot windowInsetsCompat = InsetsSnapshot.toCompat(this.builder.build(), null);
        // pendingInsets is read after applyPending and set on the result as its overridden insets.
        InsetValues[] pending = this.pendingInsets;
        windowInsetsCompat.impl.setOverriddenInsets(pending);
        return windowInsetsCompat;
    }

    @Override
    public void setStableInsets(InsetValues insets) {
        InsetsBuilderCompat.setStable(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(InsetValues insets) {
        InsetsBuilderCompat.setSystemGesture(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void setMandatorySystemGestureInsets(InsetValues insets) {
        InsetsBuilderCompat.setMandatorySystemGesture(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(InsetValues insets) {
        InsetsBuilderCompat.setTappableElement(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void setSystemWindowInsets(InsetValues insets) {
        InsetsBuilderCompat.setSystemWindow(this.builder, insets.toPlatformInsets());
    }
}
