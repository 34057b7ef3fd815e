package unnamed;

/** Kotlin's marker of a read-only collection. */
public interface KotlinCollectionMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
