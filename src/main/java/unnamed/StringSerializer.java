package unnamed;

import kotlinx.serialization.KSerializer;

/** kotlinx.serialization's String serializer. */
public final class StringSerializer {
    public static final KSerializer<String> INSTANCE = kotlinx.serialization.internal.StringSerializer.INSTANCE;

    private StringSerializer() {
    }
}
