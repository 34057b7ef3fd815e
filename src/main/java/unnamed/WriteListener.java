package unnamed;

/** The listener of a StreamWriter write (unidentified). */
public interface WriteListener {
}
