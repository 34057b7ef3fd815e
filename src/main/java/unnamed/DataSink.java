package unnamed;

/** The sink of a StreamWriter write (unidentified). */
public interface DataSink {
}
