package unnamed;

/** The marker type of StartupInitializer. */
public interface Marker {
}
