/*
 * A MessageException subclass whose only constructor passes the message straight to its parent.
 */
package unnamed;

public final class CameraMessageException extends MessageException {

  public CameraMessageException(String message) {
    super(message);
  }
}
