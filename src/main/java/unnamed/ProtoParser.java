package unnamed;

/** protobuf-lite's Parser (Tink's shaded protobuf). */
public interface ProtoParser {
}
