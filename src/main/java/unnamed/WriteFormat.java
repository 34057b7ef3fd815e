package unnamed;

/** The format of a StreamWriter write. */
public interface WriteFormat {
}
