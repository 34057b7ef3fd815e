package unnamed;

public abstract class Defaults {
    /**
     * Single shared instance, created once when the class loads.
     */
    public static final dn2 DEFAULT = new dn2();
}
