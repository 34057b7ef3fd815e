package unnamed;

/** kotlinx.serialization's descriptor of a compiled serializer (elements added with addElement). */
public class PluginGeneratedSerialDescriptor extends kotlinx.serialization.internal.PluginGeneratedSerialDescriptor {
    public PluginGeneratedSerialDescriptor(String serialName, kotlinx.serialization.internal.GeneratedSerializer<?> serializer,
            int elementsCount) {
        super(serialName, serializer, elementsCount);
    }
}
