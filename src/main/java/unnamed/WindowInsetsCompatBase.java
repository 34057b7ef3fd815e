package unnamed;

/** androidx.core's WindowInsetsCompat.BuilderImpl: pendingInsets are insets set by type, not yet applied. */
public abstract class WindowInsetsCompatBase {
    public final InsetsSnapshot source;
    public InsetValues[] pendingInsets;

    public WindowInsetsCompatBase() {
        this(null);
    }

    public WindowInsetsCompatBase(InsetsSnapshot source) {
        this.source = source;
    }

    /** Applies the insets set by type; this base sets none by type. */
    public void applyPending() {
    }

    public abstract InsetsSnapshot build();

    public abstract void setStableInsets(InsetValues insets);

    public abstract void setSystemGestureInsets(InsetValues insets);

    public abstract void setMandatorySystemGestureInsets(InsetValues insets);

    public abstract void setTappableElementInsets(InsetValues insets);

    public abstract void setSystemWindowInsets(InsetValues insets);
}
