package unnamed;

/** The sink of a StreamWriter write. */
public interface DataSink {
}
