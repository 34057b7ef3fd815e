package unnamed;

import kotlinx.serialization.KSerializer;

/** kotlinx.serialization's Double serializer. */
public final class DoubleSerializer {
    public static final KSerializer<Double> INSTANCE = kotlinx.serialization.internal.DoubleSerializer.INSTANCE;

    private DoubleSerializer() {
    }
}
