package unnamed;

/** A protobuf message of the Health Connect client (obfuscated name). */
public interface x0 extends androidx.health.platform.client.proto.MessageLite {
}
