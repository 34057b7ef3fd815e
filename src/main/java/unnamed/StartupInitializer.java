/*
 * Loading this class runs StartupRegistry.initialize() from its static initializer.
 */
package unnamed;

public final class StartupInitializer implements Marker
{
    static {
        StartupRegistry.initialize();
    }
}
