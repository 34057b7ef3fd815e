package unnamed;

/** A change of the Health Connect changes API. */
public interface SyncRecord extends androidx.health.connect.client.changes.Change {
}
