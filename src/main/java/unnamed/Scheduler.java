package unnamed;

/** The scheduler AppInitializer holds (unidentified). */
public interface Scheduler {
}
