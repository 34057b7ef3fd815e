package unnamed;

/** The interpolator of a TransitionState (unidentified). */
public interface EasingCurve {
}
