package unnamed;

import java.nio.ByteBuffer;

/** emoji2's flatbuffers Table: a table at a position in a buffer, read through its vtable. */
public class TableReader {
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;

    /** The offset of the field at this vtable offset, 0 when the table has no such field. */
    public int offset(int vtableOffset) {
        return vtableOffset < vtableSize ? buffer.getShort(vtableStart + vtableOffset) : 0;
    }
}
