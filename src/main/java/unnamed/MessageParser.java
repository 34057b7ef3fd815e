package unnamed;

/** protobuf-lite's Parser (the Health Connect client's copy). */
public interface MessageParser {
}
