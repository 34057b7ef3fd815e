package unnamed;

/** CameraX's CameraCaptureMetaData.AwbState, as CompositeSensorData names it. */
public enum WhiteBalanceState {
    UNKNOWN
}
