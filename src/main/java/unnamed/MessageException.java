package unnamed;

/** Base of the messages-only exceptions of the camera copies (CameraMessageException). */
public class MessageException extends Exception {
    public MessageException(String message) {
        super(message);
    }
}
