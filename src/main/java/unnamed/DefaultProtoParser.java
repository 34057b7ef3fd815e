package unnamed;

/** protobuf-lite's DefaultInstanceBasedParser (Tink's copy). */
public final class DefaultProtoParser implements ProtoParser {
}
