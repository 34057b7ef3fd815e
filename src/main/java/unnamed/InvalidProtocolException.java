package unnamed;

import java.io.IOException;

/** protobuf-lite's InvalidProtocolBufferException (Tink's shaded protobuf). */
public class InvalidProtocolException extends IOException {
    public InvalidProtocolException(String message) {
        super(message);
    }
}
