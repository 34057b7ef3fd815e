package unnamed;

/** The owner of a TransitionState (unidentified). */
public interface Owner {
}
