package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** kotlinx.serialization's CompositeEncoder, for inline elements. */
public interface ElementEncoder {
    Inline inlineEncoder(SerialDescriptor descriptor, int index);

    /** The encoder of one inline element. */
    interface Inline {
        void writeLong(long value);
    }
}
