package unnamed;

/** Marks a generated container, which a component lookup returns as it is. */
public interface ComponentMarker {
}
