/*
 * Wraps a camera failure in one checked exception that carries an integer reason code. One
 * constructor copies the reason and message from a CameraAccessException. The other two set the
 * reason to 10002 or 10001, build their own message and keep the given error as the cause.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CameraException extends Exception {

  /**
   * An unmodifiable set holding the reason codes 1 to 5, which the constructors test their reason
   * against.
   */
  public static final Set RETRYABLE_CODES =
      Collections.unmodifiableSet(
          new HashSet(
              Arrays.asList(
                  4,
                  5,
                  1,
                  2,
                  3)));

  static {
    Collections.unmodifiableSet(
        new HashSet(
            Arrays.asList(
                10001,
                10002)));
  }

  public final int reason;

  public CameraException(String message, AssertionError cause) {
    // For the message "x", the result reads "CAMERA_CHARACTERISTICS_CREATION_ERROR (10002): x".
    super(
        String.format(
            "%s (%d): %s",
            new Object[] {"CAMERA_CHARACTERISTICS_CREATION_ERROR", 10002, message}),
        (Throwable) cause);
    this.reason = 10002;
    if (RETRYABLE_CODES.contains(this.reason)) {
      new CameraAccessException(10002, message, (Throwable) cause);
    }
  }

  public CameraException(RuntimeException cause) {
    super(
        "Some API 28 devices cannot access the camera when the device is in \"Do Not Disturb\" mode. The camera will not be accessible until \"Do Not Disturb\" mode is disabled.",
        (Throwable) cause);
    this.reason = 10001;
    if (RETRYABLE_CODES.contains(this.reason)) {
      new CameraAccessException(10001, (String) null, (Throwable) cause);
    }
  }

  public CameraException(CameraAccessException cause) {
    // This takes the wrapped exception's own message and cause, so the CameraAccessException
    // itself is not kept in the cause chain.
    super(cause.getMessage(), cause.getCause());
    this.reason = cause.getReason();
  }
}
