package unnamed;

/** Unidentified supertype of OnEventCallback (obfuscated name). */
public interface uq0 {
}
