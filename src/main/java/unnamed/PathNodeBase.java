package unnamed;

/** Compose's PathNode as a base class; the int is its constructor's default-arguments mask. */
public abstract class PathNodeBase {
    public PathNodeBase(int defaultsMask) {
    }
}
