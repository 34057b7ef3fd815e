package unnamed;

/** CameraX CameraCaptureMetaData.AeState: the states CameraStateSets names. */
public enum AeState {
    UNKNOWN,
    CONVERGED,
    FLASH_REQUIRED
}
