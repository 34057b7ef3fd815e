package unnamed;

/** protobuf-lite's ExtensionRegistryLite (Tink's shaded protobuf). */
public interface ExtensionRegistry {
}
