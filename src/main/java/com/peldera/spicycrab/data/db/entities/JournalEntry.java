/*
 * Holds a journal entry's date value, text and last-modified value as an immutable object,
 * together with the kotlinx.serialization serializer for it. Serializing writes the three elements
 * in descriptor order. Deserializing accepts them in whatever order the decoder reports and
 * records each arrival as a bit in a mask. It then passes the mask to a constructor that rejects
 * the record unless all three arrived. The Companion hands out the one serializer instance, and
 * equals, hashCode and toString cover the same three fields.
 */
package com.peldera.spicycrab.data.db.entities;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashUtils;
import unnamed.KotlinIntrinsics;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class JournalEntry {

    public static final Companion Companion = new Companion();

    public final long dateEpochDay;

    public final long lastModifiedEpoch;

    public final String text;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        public static final int $stable = 8;

        private static final SerialDescriptor descriptor;

        static {
            // This order fixes the element indices: dateEpochDay 0, text 1 and lastModifiedEpoch
            // 2. childSerializers, deserialize, serialize and the mask bits 1, 2 and 4 all rely on
            // these indices, so reordering one place means reordering all of them. The false flag
            // makes every element required.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.peldera.spicycrab.data.db.entities.JournalEntry", $serializer.INSTANCE, 3);
            pluginDescriptor.addElement("dateEpochDay", false);
            pluginDescriptor.addElement("text", false);
            pluginDescriptor.addElement("lastModifiedEpoch", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            // Slot i is the serializer for element i, so the string serializer sits between the
            // two long ones.
            KSerializer[] serializers = new KSerializer[3];
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            serializers[0] = longSerializer;
            serializers[1] = StringSerializer.INSTANCE;
            serializers[2] = longSerializer;
            return serializers;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final JournalEntry deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = this.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // one bit per element that has been read
            int seenMask = 0;
            String text = null;
            long dateEpochDay = 0;
            long lastModifiedEpoch = 0;
            // Reads until decodeElementIndex returns -1, the end-of-structure signal; an index
            // reported twice simply overwrites the earlier value and sets the same bit again.
            int decoding = 1;
            while (decoding != 0) {
                int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (elementIndex != -1) {
                    if (elementIndex != 0) {
                        if (elementIndex != 1) {
                            if (elementIndex != 2) {
                                // Any index outside 0 to 2 aborts decoding here.
                                throw new UnknownFieldException(elementIndex);
                            }
                            lastModifiedEpoch = compositeDecoder.decodeLongElement(serialDescriptor, 2);
                            seenMask |= 4;
                        } else {
                            text = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                            seenMask |= 2;
                        }
                    } else {
                        dateEpochDay = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                        seenMask |= 1;
                    }
                } else {
                    decoding = 0;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Required elements are checked by the mask constructor, not here. A record without
            // text leaves seenMask at 1 | 4 = 5, and 5 & 7 = 5 is not 7, so construction throws.
            return new JournalEntry(seenMask, dateEpochDay, text, lastModifiedEpoch);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return this.descriptor;
        }

        /**
         * Writes all three elements unconditionally, in index order, inside one
         * beginStructure/endStructure pair.
         */
        public final void serialize(Encoder encoder, JournalEntry journalEntry) {
            SerialDescriptor serialDescriptor = this.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.encodeLongElement(serialDescriptor, 0, journalEntry.dateEpochDay);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, journalEntry.text);
            compositeEncoder.encodeLongElement(serialDescriptor, 2, journalEntry.lastModifiedEpoch);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (JournalEntry) value);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Mask constructor used by deserialize. Unless bits 1, 2 and 4 are all set, it throws a
     * missing-field exception built from the mask and the descriptor, before any field is
     * assigned.
     */
    public JournalEntry(int seenMask, long dateEpochDay, String text, long lastModifiedEpoch) {
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.dateEpochDay = dateEpochDay;
        this.text = text;
        this.lastModifiedEpoch = lastModifiedEpoch;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JournalEntry)) {
            return false;
        }
        JournalEntry journalEntry = (JournalEntry) obj;
        if (this.dateEpochDay != journalEntry.dateEpochDay) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.text, journalEntry.text)) {
            return false;
        }
        return this.lastModifiedEpoch == journalEntry.lastModifiedEpoch;
    }

    public final int hashCode() {
        long dateEpochDay = this.dateEpochDay;
        // Folds each long to an int by XORing its high and low 32 bits; for dateEpochDay 1 that
        // gives 1, and times 31 gives 31. That seeds HashUtils.mixString together with text, and
        // the folded lastModifiedEpoch is added last, so the hash draws on the same fields as
        // equals.
        int hash = HashUtils.mixString(((int) (dateEpochDay ^ (dateEpochDay >>> 32))) * 31, 31, this.text);
        long lastModified = this.lastModifiedEpoch;
        return hash + ((int) (lastModified ^ (lastModified >>> 32)));
    }

    public final String toString() {
        return "JournalEntry(dateEpochDay=" + this.dateEpochDay + ", text=" + this.text + ", lastModifiedEpoch=" + this.lastModifiedEpoch + ")";
    }

    /**
     * Constructor for ordinary use. Its parameter order (date, lastModified, text) differs from
     * the serialized element order (date, text, lastModified), so positional callers must follow
     * this signature.
     */
    public JournalEntry(long dateEpochDay, long lastModifiedEpoch, String text) {
        this.dateEpochDay = dateEpochDay;
        this.text = text;
        this.lastModifiedEpoch = lastModifiedEpoch;
    }
}
