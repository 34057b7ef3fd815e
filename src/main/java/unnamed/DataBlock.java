package unnamed;

/** The block of data of a StreamWriter write (unidentified). */
public interface DataBlock {
}
