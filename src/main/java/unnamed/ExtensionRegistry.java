package unnamed;

/** protobuf-lite's ExtensionRegistryLite (Tink's copy). */
public interface ExtensionRegistry {
}
