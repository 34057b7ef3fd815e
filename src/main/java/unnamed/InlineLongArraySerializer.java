/*
 * Serializes LongArrayValue as a list of longs, with one inline-encoded long per index of
 * this.descriptor. Decoding appends each value into a LongBuilder, and toBuilder can seed that
 * builder from an existing value.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class InlineLongArraySerializer extends ListSerializerBase {
    public static final InlineLongArraySerializer INSTANCE;
    
    static {
        INSTANCE = new InlineLongArraySerializer(InlineLongSerializer.INSTANCE);
    }
    
    public InlineLongArraySerializer(final KSerializer kSerializer) {
        super(kSerializer);
    }
    
    @Override
    public final int sizeOf(final Object o) {
        return ((LongArrayValue)o).storage.length;
    }
    
    @Override
    public final void readElement(final ElementDecoder decoder, final int n, final Object o) {
        final LongBuilder builder = (LongBuilder)o;
        builder.getClass();
        final long value = decoder.inlineDecoder(this.descriptor, n).readLong();
        Builders.ensureRoom(builder);
        final long[] buffer = builder.buffer;
        // The post-increment stores the value at the old position, and position then counts the
        // stored elements. ensureRoom above runs first so that slot exists.
        final int position = builder.position++;
        buffer[position] = value;
    }
    
    @Override
    public final Object toBuilder(final Object o) {
        final long[] storage = ((LongArrayValue)o).storage;
        final LongBuilder builder = new LongBuilder();
        builder.buffer = storage;
        // The builder adopts the storage array itself and sets position to its length, so decoded
        // elements append after the existing ones. ensureCapacity(10) then runs on that state.
        builder.position = storage.length;
        builder.ensureCapacity(10);
        return builder;
    }
    
    @Override
    public final Object emptyValue() {
        final long[] storage = new long[0];
        return new LongArrayValue(storage);
    }
    
    @Override
    public final void writeElements(final ElementEncoder encoder, final Object o, final int n) {
        final long[] storage = ((LongArrayValue)o).storage;
        encoder.getClass();
        for (int i = 0; i < n; ++i) {
            encoder.inlineEncoder(this.descriptor, i).writeLong(storage[i]);
        }
    }
}
