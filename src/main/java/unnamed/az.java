package unnamed;

/** Unidentified supertype of ContentHost (obfuscated name); ContentHost answers a() with its navigator. */
public interface az {
    n00 a();
}
