package unnamed;

import okio.Buffer;

/** okio's RealBufferedSink: a sink with its buffer; like okio's Kotlin, it declares no checked exceptions. */
public abstract class BufferedSink implements okio.BufferedSink {
    public final Buffer buffer = new Buffer();
    public boolean closed;

    @Override
    public abstract void close();

    @Override
    public abstract void flush();

    @Override
    public abstract okio.BufferedSink emitCompleteSegments();
}
