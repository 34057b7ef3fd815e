package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** kotlinx.serialization's CompositeDecoder, for inline elements. */
public interface ElementDecoder {
    Inline inlineDecoder(SerialDescriptor descriptor, int index);

    /** The decoder of one inline element. */
    interface Inline {
        long readLong();
    }
}
