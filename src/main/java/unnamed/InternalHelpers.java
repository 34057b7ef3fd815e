package unnamed;

import kotlinx.serialization.KSerializer;

/** The empty serializer array of compiled serializers without type parameters. */
public final class InternalHelpers {
    public static final KSerializer<?>[] EMPTY_SERIALIZER_ARRAY =
            kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    private InternalHelpers() {
    }
}
