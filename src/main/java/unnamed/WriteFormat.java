package unnamed;

/** The format of a StreamWriter write (unidentified). */
public interface WriteFormat {
}
