package unnamed;

/** The first local a SuspendStateMachine saves across a suspension. */
public interface SuspendSavedState {
}
