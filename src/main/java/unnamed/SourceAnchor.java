package unnamed;

/** A leaf child of a GroupSourceInformation. */
public interface SourceAnchor {
}
