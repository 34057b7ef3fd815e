package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

/** A structure being decoded (kotlinx's CompositeDecoder), also under the names some serializers use. */
class StructureDecoder(private val decoder: CompositeDecoder) : CompositeDecoder by decoder {
    fun nextElementIndex(descriptor: SerialDescriptor) = decoder.decodeElementIndex(descriptor)

    fun readInt(descriptor: SerialDescriptor, index: Int) = decoder.decodeIntElement(descriptor, index)

    fun end(descriptor: SerialDescriptor) = decoder.endStructure(descriptor)
}

/** A structure being encoded (kotlinx's CompositeEncoder), also under the short names some serializers use. */
class StructureEncoder(private val encoder: CompositeEncoder) : CompositeEncoder by encoder {
    fun writeInt(index: Int, value: Int, descriptor: SerialDescriptor) = encoder.encodeIntElement(descriptor, index, value)

    fun end(descriptor: SerialDescriptor) = encoder.endStructure(descriptor)
}
