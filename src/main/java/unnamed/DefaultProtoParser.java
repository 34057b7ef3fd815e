package unnamed;

/** protobuf-lite's DefaultInstanceBasedParser (Tink's shaded protobuf). */
public final class DefaultProtoParser implements ProtoParser {
}
