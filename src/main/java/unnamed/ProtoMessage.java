package unnamed;

/** A protobuf message of the Health Connect client. */
public interface ProtoMessage extends androidx.health.platform.client.proto.MessageLite {
}
