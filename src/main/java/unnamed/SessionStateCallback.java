package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/** The state callback of a camera capture session. */
public abstract class SessionStateCallback extends CameraCaptureSession.StateCallback {
}
