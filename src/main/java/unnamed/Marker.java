package unnamed;

/** Unidentified marker type of StartupInitializer. */
public interface Marker {
}
