package unnamed;

/** The writer a StreamHandler delegates to. */
public class StreamWriter {
    public void write(DataBlock block, DataSink sink, WriteFormat format, WriteListener listener) {
    }
}
