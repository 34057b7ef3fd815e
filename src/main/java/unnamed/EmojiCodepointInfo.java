/*
 * Reads one entry of an offset-based binary table. index picks a table from a vector in the root
 * that metadataList holds, and getCodepoint reads ints from a vector field of that table. getTable
 * fills a per-thread TableEntry with the chosen table's position and vtable bounds, and every read
 * goes through it first. The entry is reused on each thread, so each getTable call overwrites what
 * an earlier call returned on that thread.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiCodepointInfo {
    public static final ThreadLocal CACHE = new ThreadLocal();
    public final DataTable metadataList;
    public volatile int cachedValue = 0;
    public final int index;
    
    public EmojiCodepointInfo(final DataTable metadataList, final int index) {
        this.metadataList = metadataList;
        this.index = index;
    }
    
    public final int getCodepoint(int index0) {
        final TableReader reader = this.getTable();
        final int fieldOffset = reader.offset(16);
        if (fieldOffset != 0) {
            final ByteBuffer buffer = (ByteBuffer) reader.buffer;
            final int start = fieldOffset + reader.position;
            // skip the vector length prefix, then read the requested element
            return buffer.getInt(index0 * 4 + (buffer.getInt(start) + start + 4));
        }
        // A missing field yields 0 instead of failing.
        return 0;
    }
    
    public final TableEntry getTable() {
        final ThreadLocal cache = EmojiCodepointInfo.CACHE;
        TableEntry value = (TableEntry)cache.get();
        if (value == null) {
            value = new TableEntry();
            cache.set(value);
        }
        final RootTable root = (RootTable)this.metadataList.value;
        // Zero means the vector slot is absent from the root table.
        final int listOffset = root.offset(6);
        if (listOffset != 0) {
            final int start = listOffset + root.position;
            // Vector offsets are relative to where they are stored, and the +4 skips the length
            // prefix. Example: listOffset 8 and position 100 give start 108; an int 20 there gives
            // vectorStart 132; index 2 gives entryOffset 140; an int 40 there puts the table at
            // 180.
            final int vectorStart = ((ByteBuffer) root.buffer).getInt(start) + start + 4;
            final int entryOffset = this.index * 4 + vectorStart;
            final int tablePosition = ((ByteBuffer) root.buffer).getInt(entryOffset) + entryOffset;
            value.buffer = (ByteBuffer) root.buffer;
            final ByteBuffer buffer = (ByteBuffer) value.buffer;
            if (buffer != null) {
                // The table's first int is subtracted from its position to find its vtable, whose
                // first short is the vtable size.
                value.vtableStart = (value.position = tablePosition) - buffer.getInt(tablePosition);
                value.vtableSize = ((ByteBuffer) value.buffer).getShort(value.vtableStart);
            }
            else {
                value.vtableSize = (value.vtableStart = (value.position = 0));
            }
        }
        // when the list is absent the cached entry is returned unchanged
        return value;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("");
        final TableReader reader = this.getTable();
        final int idOffset = reader.offset(4);
        int i = 0;
        sb.append(Integer.toHexString((idOffset != 0) ? ((ByteBuffer) reader.buffer).getInt(idOffset + reader.position) : 0));
        sb.append(", codepoints:");
        int count;
        final TableReader reader2 = this.getTable();
        final int codepointsOffset = reader2.offset(16);
        if (codepointsOffset != 0) {
            final ByteBuffer buffer = (ByteBuffer) reader2.buffer;
            final int start = codepointsOffset + reader2.position;
            // Reads the vector's length prefix, which bounds the loop below.
            count = buffer.getInt(buffer.getInt(start) + start);
        }
        else {
            count = 0;
        }
        while (i < count) {
            sb.append(Integer.toHexString(this.getCodepoint(i)));
            sb.append(" ");
            ++i;
        }
        return sb.toString();
    }
}
