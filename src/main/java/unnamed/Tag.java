package unnamed;

/** The tag NodeElement's node compares (unidentified). */
public interface Tag {
}
