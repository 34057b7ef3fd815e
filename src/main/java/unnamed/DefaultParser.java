package unnamed;

/** protobuf-lite's DefaultInstanceBasedParser (the Health Connect client's shaded protobuf). */
public final class DefaultParser implements MessageParser {
}
