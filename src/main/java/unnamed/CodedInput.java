package unnamed;

/** protobuf-lite's CodedInputStream (Tink's copy). */
public interface CodedInput {
}
