package unnamed;

/** The spec of a TransitionState (unidentified). */
public interface Spec {
}
