package unnamed;

/** The empty int-keyed map under its recovered short name. */
public final class jx1 {
    public static final ll2 a = new ll2();

    private jx1() {
    }
}
