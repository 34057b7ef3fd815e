package unnamed;

/** The block of data of a StreamWriter write. */
public interface DataBlock {
}
