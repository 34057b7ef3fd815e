package unnamed;

/** protobuf-lite's DefaultInstanceBasedParser (the Health Connect client's copy). */
public final class DefaultParser implements MessageParser {
}
