package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    /**
     * The holder keeps no state of its own and returns whatever s02.a holds.
     */
    public final KSerializer serializer() {
        return s02.a;
    }
}
