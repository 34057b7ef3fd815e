package unnamed;

/** The type of the second saved local of SuspendStateMachine (obfuscated, unidentified). */
public interface ma1 {
}
