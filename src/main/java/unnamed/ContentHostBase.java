package unnamed;

/** A supertype of ContentHost that adds no members. */
public interface ContentHostBase {
}
