package unnamed;

/** The listener of a StreamWriter write. */
public interface WriteListener {
}
