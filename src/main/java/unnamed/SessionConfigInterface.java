/*
 * Gives read access to what a camera capture session is built from, and lets the session
 * parameters and input configuration be set; getSessionConfiguration hands back the underlying
 * configuration untyped, as Object.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.concurrent.Executor;

/** CameraX SessionConfigurationCompat.SessionConfigurationCompatImpl. */
public interface SessionConfigInterface {
    Object getSessionConfiguration();

    int getSessionType();

    CameraCaptureSession.StateCallback getStateCallback();

    List getOutputConfigurations();

    InputConfig getInputConfiguration();

    Executor getExecutor();

    void setSessionParameters(CaptureRequest request);

    void setInputConfiguration(InputConfig inputConfig);
}
