/*
 * Turns a list of output wrappers into the list of platform OutputConfiguration objects, in the
 * same order.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.ArrayList;
import java.util.List;

/** CameraX SessionConfigurationCompat.transformFromCompat: the platform outputs of the wrappers. */
public final class OutputConfigurationUtils {
    private OutputConfigurationUtils() {
    }

    public static List<OutputConfiguration> unwrap(ArrayList outputs) {
        ArrayList<OutputConfiguration> platformOutputs = new ArrayList<>(outputs.size());
        for (Object output : outputs) {
            // Each element must be an OutputConfigWrapper whose unwrap yields an
            // OutputConfiguration; any other element throws ClassCastException.
            platformOutputs.add((OutputConfiguration) ((OutputConfigWrapper) output).unwrap());
        }
        return platformOutputs;
    }
}
