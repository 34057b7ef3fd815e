package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Throws the missing-field error of a compiled serializer, naming the required elements not seen. */
public final class PluginExceptions {
    private PluginExceptions() {
    }

    public static void throwMissingFieldException(int seen, int required, SerialDescriptor descriptor) {
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, required, descriptor);
    }
}
