package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** kotlinx.serialization's PluginExceptionsKt: the missing-field error of a compiled serializer. */
public final class PluginExceptionsKt {
    private PluginExceptionsKt() {
    }

    public static void throwMissingFieldException(int seen, int required, SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, required, descriptor);
    }
}
