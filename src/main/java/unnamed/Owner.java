package unnamed;

/** The owner of a TransitionState. */
public interface Owner {
}
