package unnamed;

import android.hardware.camera2.params.InputConfiguration;

/** CameraX InputConfigurationCompat over the platform InputConfiguration. */
public final class InputConfig {
    public final Impl impl;

    public InputConfig(Impl impl) {
        this.impl = impl;
    }

    /** Null for null, as CameraX's wrap. */
    public static InputConfig wrap(Object inputConfiguration) {
        return inputConfiguration == null ? null : new InputConfig(new Impl((InputConfiguration) inputConfiguration));
    }

    /** The implementation that holds the platform object. */
    public static final class Impl {
        public final InputConfiguration inputConfiguration;

        public Impl(InputConfiguration inputConfiguration) {
            this.inputConfiguration = inputConfiguration;
        }
    }
}
