package unnamed;

import kotlinx.serialization.KSerializer;

/** kotlinx.serialization's builtins: the nullable form of a serializer. */
public final class BuiltinSerializersKt {
    private BuiltinSerializersKt() {
    }

    public static <T> KSerializer<T> getNullable(KSerializer<T> serializer) {
        return kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializer);
    }
}
