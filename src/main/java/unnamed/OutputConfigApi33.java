/*
 * Wraps a platform output configuration in the API 28 parameter holder, so unwrap returns that
 * same configuration.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

/** CameraX OutputConfigurationCompatApi33Impl. */
public final class OutputConfigApi33 extends OutputConfigApi28 {
    public OutputConfigApi33(OutputConfiguration outputConfiguration) {
        super(new OutputConfigApi28Impl(outputConfiguration));
    }
}
