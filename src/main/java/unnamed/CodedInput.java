package unnamed;

/** protobuf-lite's CodedInputStream (Tink's shaded protobuf). */
public interface CodedInput {
}
