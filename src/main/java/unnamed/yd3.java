package unnamed;

/** The type of the first saved local of SuspendStateMachine (obfuscated, unidentified). */
public interface yd3 {
}
