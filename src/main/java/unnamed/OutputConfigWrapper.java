package unnamed;

/** CameraX OutputConfigurationCompat: one output of a session, behind its API-level implementation. */
public final class OutputConfigWrapper {
    public final OutputConfigApiBase impl;

    public OutputConfigWrapper(OutputConfigApiBase impl) {
        this.impl = impl;
    }

    public Object unwrap() {
        return impl.unwrap();
    }
}
