package unnamed;

/** A marker object. */
public final class Sentinel {
    public static final Object INSTANCE = new Object();

    private Sentinel() {
    }
}
