package unnamed;

/** CameraX's CameraCaptureMetaData.AeState, as CompositeSensorData names it. */
public enum ExposureState {
    UNKNOWN
}
