package unnamed;

/** CameraX OutputConfigurationCompatBaseImpl: holds the platform output configuration. */
public class OutputConfigApiBase {
    public final OutputConfigBaseImpl params;

    public OutputConfigApiBase(OutputConfigBaseImpl params) {
        this.params = params;
    }

    public Object unwrap() {
        return params.outputConfiguration;
    }
}
