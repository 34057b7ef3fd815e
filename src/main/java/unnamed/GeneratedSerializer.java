package unnamed;

/** kotlinx.serialization's GeneratedSerializer, the type the compiled $serializer classes implement. */
public interface GeneratedSerializer<T> extends kotlinx.serialization.internal.GeneratedSerializer<T> {
}
