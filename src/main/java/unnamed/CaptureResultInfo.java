package unnamed;

/** CameraX's CameraCaptureResult: the 3A states, flash, timestamp and tags of a capture. */
public interface CaptureResultInfo {
    FocusState focusState();

    ExposureState exposureState();

    WhiteBalanceState whiteBalanceState();

    int flashMode();

    long timestamp();

    CaptureTags tags();
}
