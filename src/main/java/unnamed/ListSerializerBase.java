/*
 * Base for serializers of primitive arrays. The constructor builds the descriptor from a list
 * serializer over the element serializer, so the array is described as a list of its elements.
 * Subclasses supply the size, element reading, builder conversion, empty value and element
 * writing.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** kotlinx.serialization's PrimitiveArraySerializer: an array serializer over an element serializer. */
public abstract class ListSerializerBase {
    public final SerialDescriptor descriptor;

    public ListSerializerBase(KSerializer elementSerializer) {
        this.descriptor = BuiltinSerializersKt.ListSerializer(elementSerializer).getDescriptor();
    }

    public abstract int sizeOf(Object array);

    public abstract void readElement(ElementDecoder decoder, int index, Object builder);

    public abstract Object toBuilder(Object array);

    public abstract Object emptyValue();

    public abstract void writeElements(ElementEncoder encoder, Object array, int size);
}
