package unnamed;

import java.io.IOException;

/** protobuf's InvalidProtocolBufferException as a Tink key factory throws it (obfuscated name). */
public class fz1 extends IOException {
    public fz1(String message) {
        super(message);
    }
}
