package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

/** The parameters of an output configuration on API 28 and later. */
public final class OutputConfigApi28Impl extends OutputConfigBaseImpl {
    public OutputConfigApi28Impl(OutputConfiguration outputConfiguration) {
        super(outputConfiguration);
    }
}
