/*
 * Passes an API 28 parameter holder up to the base wrapper unchanged.
 */
package unnamed;

/** CameraX OutputConfigurationCompatApi28Impl. */
public class OutputConfigApi28 extends OutputConfigApiBase {
    public OutputConfigApi28(OutputConfigApi28Impl params) {
        super(params);
    }
}
