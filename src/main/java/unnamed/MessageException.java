package unnamed;

/** Base of the messages-only exceptions of the camera code (CameraMessageException). */
public class MessageException extends Exception {
    public MessageException(String message) {
        super(message);
    }
}
