package unnamed;

/** CameraX CameraCaptureMetaData.AwbState: the states CameraStateSets names. */
public enum AwbState {
    UNKNOWN,
    CONVERGED
}
