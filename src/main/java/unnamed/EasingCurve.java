package unnamed;

/** The interpolator of a TransitionState. */
public interface EasingCurve {
}
