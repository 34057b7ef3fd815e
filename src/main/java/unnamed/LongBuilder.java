package unnamed;

import java.util.Arrays;

/** kotlinx.serialization's ULongArrayBuilder: position longs of buffer are set. */
public final class LongBuilder {
    public long[] buffer;
    public int position;

    public void ensureCapacity(int capacity) {
        if (buffer.length < capacity) {
            buffer = Arrays.copyOf(buffer, Math.max(capacity, buffer.length * 2));
        }
    }
}
