package unnamed;

/** The scrims behind the navigation bar in light and dark mode. */
public final class ScrimColors {
    public static final int light = 0xE6FFFFFF;
    public static final int dark = 0x801B1B1B;

    private ScrimColors() {
    }
}
