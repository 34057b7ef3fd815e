package unnamed;

/** protobuf-lite's Parser (Tink's copy). */
public interface ProtoParser {
}
