package unnamed;

/** The Health Connect proto message a WrappedParcelable carries. */
public abstract class WrappedMessage implements ProtoMessage {
}
