package unnamed;

/** CameraX's CameraCaptureMetaData.AfState, as CompositeSensorData names it. */
public enum FocusState {
    UNKNOWN
}
