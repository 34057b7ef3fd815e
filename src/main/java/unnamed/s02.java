package unnamed;

import kotlinx.serialization.KSerializer;

/** An unidentified serializer SerializerHolder hands out (obfuscated name); none is set in this copy. */
public final class s02 {
    public static KSerializer a;

    private s02() {
    }
}
