package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

/** The parameters CameraX keeps beside a platform output configuration before API 28. */
public class OutputConfigBaseImpl {
    public final OutputConfiguration outputConfiguration;

    public OutputConfigBaseImpl(OutputConfiguration outputConfiguration) {
        this.outputConfiguration = outputConfiguration;
    }
}
