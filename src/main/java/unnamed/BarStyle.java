package unnamed;

/** The colour of a system bar in light and dark mode. */
public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final DarkModeCheck detectDarkMode;

    public BarStyle(int lightScrim, int darkScrim, DarkModeCheck detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
