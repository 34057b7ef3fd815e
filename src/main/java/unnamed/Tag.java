package unnamed;

/** The tag NodeElement's node compares. */
public interface Tag {
}
