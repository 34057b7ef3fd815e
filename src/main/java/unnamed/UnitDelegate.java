/*
 * Wraps a kotlinx.serialization ObjectSerializer named "kotlin.Unit" and forwards decoding, the
 * descriptor and encoding to it. Unit is therefore written and read as an object with no elements.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ObjectSerializer;

/** kotlinx.serialization's ObjectSerializer for Unit. */
public final class UnitDelegate {
    public final ObjectSerializer<Unit> serializer = new ObjectSerializer<>("kotlin.Unit", Unit.INSTANCE);

    public Unit deserialize(Decoder decoder) {
        return serializer.deserialize(decoder);
    }

    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    /**
     * The passed value is not read: Unit.INSTANCE is always encoded, so any argument, null
     * included, gives the same output.
     */
    public void serialize(Encoder encoder, UnitValue unit) {
        serializer.serialize(encoder, Unit.INSTANCE);
    }
}
