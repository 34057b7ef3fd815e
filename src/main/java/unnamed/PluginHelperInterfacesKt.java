package unnamed;

import kotlinx.serialization.KSerializer;

/** kotlinx.serialization's PluginHelperInterfacesKt: the empty serializer array. */
public final class PluginHelperInterfacesKt {
    public static final KSerializer<?>[] EMPTY_SERIALIZER_ARRAY =
            kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    private PluginHelperInterfacesKt() {
    }
}
