package unnamed;

/** The second local a SuspendStateMachine saves across a suspension. */
public interface SuspendSavedValue {
}
