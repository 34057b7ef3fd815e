package unnamed;

import java.io.IOException;

/** protobuf-lite's InvalidProtocolBufferException (the Health Connect client's shaded protobuf). */
public class InvalidProtoException extends IOException {
    public InvalidProtoException(String message) {
        super(message);
    }
}
