package unnamed;

/** The spec of a TransitionState. */
public interface Spec {
}
