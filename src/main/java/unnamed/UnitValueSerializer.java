/*
 * Adapts UnitDelegate to KSerializer for UnitValue. The descriptor and encoding come from the
 * delegate, while deserialize drops the delegate's result and returns the shared
 * UnitValue.INSTANCE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UnitValueSerializer implements KSerializer
{
    public static final UnitValueSerializer INSTANCE;
    public final UnitDelegate delegate;
    
    static {
        INSTANCE = new UnitValueSerializer();
    }
    
    public UnitValueSerializer() {
        this.delegate = new UnitDelegate();
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        this.delegate.deserialize(decoder);
        return UnitValue.INSTANCE;
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return this.delegate.getDescriptor();
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        // The cast rejects any value other than a UnitValue with a ClassCastException before the
        // delegate sees it.
        final UnitValue unit = (UnitValue)o;
        unit.getClass();
        this.delegate.serialize(encoder, unit);
    }
}
