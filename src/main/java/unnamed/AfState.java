package unnamed;

/** CameraX CameraCaptureMetaData.AfState: the states CameraStateSets names. */
public enum AfState {
    PASSIVE_FOCUSED,
    PASSIVE_NOT_FOCUSED,
    LOCKED_FOCUSED,
    LOCKED_NOT_FOCUSED
}
