package unnamed;

/** Compose's PathNode under its recovered short name; the int is its constructor's default-arguments mask. */
public abstract class x03 {
    public x03(int defaultsMask) {
    }
}
