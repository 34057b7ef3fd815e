package unnamed;

/** The scheduler AppInitializer holds. */
public interface Scheduler {
}
