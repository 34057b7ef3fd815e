/*
 * Passes every write to one StreamWriter, which is created with the handler and kept for its
 * lifetime.
 */
package unnamed;

public final class StreamHandler {
    public final StreamWriter writer = new StreamWriter();

    public final void writeTo(DataBlock block, DataSink sink, WriteFormat format, WriteListener listener) {
        writer.write(block, sink, format, listener);
    }
}
