package unnamed;

import kotlinx.serialization.KSerializer;

/** The serializer SerializerHolder hands out; nothing sets it. */
public final class SerializerSlot {
    public static KSerializer serializer;

    private SerializerSlot() {
    }
}
