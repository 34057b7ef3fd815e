package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    /**
     * The holder keeps no state of its own and returns whatever SerializerSlot.serializer holds.
     */
    public final KSerializer serializer() {
        return SerializerSlot.serializer;
    }
}
