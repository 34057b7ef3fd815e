package unnamed;

/** protobuf-lite's Parser (the Health Connect client's shaded protobuf). */
public interface MessageParser {
}
