/*
 * Exposes a BufferedSink as an OutputStream: each write goes into the sink's buffer and is
 * followed by emitCompleteSegments, while close and flush are passed on to the sink.
 */
package unnamed;

import java.io.OutputStream;

public final class BufferSinkOutputStream extends OutputStream {
    public final BufferedSink sink;
    
    public BufferSinkOutputStream(BufferedSink bufferedSink) {
        this.sink = bufferedSink;
    }
    
    @Override
    public final void close() {
        sink.close();
    }
    
    @Override
    public final void flush() {
        BufferedSink bufferedSink = sink;

        // Flushing after the sink is closed does nothing and does not throw.
        if (!bufferedSink.closed) {
            bufferedSink.flush();
        }
    }
    
    @Override
    public final String toString() {
        return sink + ".outputStream()";
    }
    
    @Override
    public final void write(byte[] bArr, int i, int i2) {
        // Throws a NullPointerException for a null array before the closed state is checked.
        bArr.getClass();

        BufferedSink bufferedSink = sink;

        if (!bufferedSink.closed) {
            bufferedSink.buffer.write(bArr, i, i2);
            bufferedSink.emitCompleteSegments();
            return;
        }

        // Any write after close fails here, so nothing reaches the buffer.
        Checks.illegalState("closed");
    }
    
    @Override
    public final void write(int i) {
        BufferedSink bufferedSink = sink;

        if (!bufferedSink.closed) {
            bufferedSink.buffer.writeByte((byte) i);
            bufferedSink.emitCompleteSegments();
            return;
        }

        Checks.illegalState("closed");
    }
}
