package unnamed;

import java.io.IOException;

/** protobuf-lite's InvalidProtocolBufferException (Tink's copy). */
public class InvalidProtocolException extends IOException {
    public InvalidProtocolException(String message) {
        super(message);
    }
}
