/*
 * Holds one weight record as an immutable object with its kotlinx.serialization serializer: an id,
 * a timestamp, a last-modified value, a weight, a note and a nullable healthConnectId. Four
 * elements are required, while id and healthConnectId are optional. serialize leaves those two out
 * when they hold 0 and null, unless the encoder asks for defaults, and the mask constructor
 * restores those defaults when deserialize did not see them. copy derives a new record from an
 * existing one, choosing field by field between old and new values through a bit mask.
 */
package com.peldera.spicycrab.data.db.entities;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.HashUtils;
import unnamed.KotlinIntrinsics;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.TimeUtils;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class WeightEntry {

    public static final Companion Companion = new Companion();
    public final long id;
    public final long lastModifiedEpoch;
    public final String note;
    public final String healthConnectId;
    public final long timestampEpoch;
    public final double weightKg;

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {

        public static final $serializer INSTANCE = new $serializer();

        public static final int $stable = 8;

        private static final SerialDescriptor descriptor;

        static {
            // This order fixes indices 0 to 5 (id, timestampEpoch, lastModifiedEpoch, weightKg,
            // note, healthConnectId) and the mask bits 1, 2, 4, 8, 16 and 32. The true flag makes
            // id and healthConnectId optional; the four flagged false are required.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.peldera.spicycrab.data.db.entities.WeightEntry", $serializer.INSTANCE, 6);
            pluginDescriptor.addElement("id", true);
            pluginDescriptor.addElement("timestampEpoch", false);
            pluginDescriptor.addElement("lastModifiedEpoch", false);
            pluginDescriptor.addElement("weightKg", false);
            pluginDescriptor.addElement("note", false);
            pluginDescriptor.addElement("healthConnectId", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Slots mirror the element indices. The last one is derived from the string serializer
            // through TimeUtils.nullable and pairs with the nullable healthConnectId element.
            return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, DoubleSerializer.INSTANCE, stringSerializer, TimeUtils.nullable(stringSerializer)};
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public final WeightEntry deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = this.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // one bit per element that has been read
            int seenMask = 0;
            long id = 0;
            long timestampEpoch = 0;
            long lastModifiedEpoch = 0;
            double weightKg = 0.0d;
            String note = null;
            // These starting values are placeholders; for any optional element the input lacks,
            // the mask constructor substitutes 0 or null instead.
            String healthConnectId = null;
            int decoding = 1;
            while (decoding != 0) {
                int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (elementIndex) {
                    case -1:
                        decoding = 0;
                        break;
                    case 0:
                        id = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        timestampEpoch = compositeDecoder.decodeLongElement(serialDescriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        lastModifiedEpoch = compositeDecoder.decodeLongElement(serialDescriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        weightKg = compositeDecoder.decodeDoubleElement(serialDescriptor, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        note = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        // An explicit null in the input is accepted here and still sets bit 32, so
                        // the constructor keeps the decoded value.
                        healthConnectId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, healthConnectId);
                        seenMask |= 32;
                        break;
                    default:
                        // Any index outside 0 to 5 aborts decoding.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Input with only timestampEpoch, lastModifiedEpoch, weightKg and note gives seenMask
            // 2 + 4 + 8 + 16 = 30. That passes the constructor's check and yields id 0 and a null
            // healthConnectId.
            return new WeightEntry(seenMask, id, timestampEpoch, lastModifiedEpoch, weightKg, note, healthConnectId);
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public final SerialDescriptor getDescriptor() {
            return this.descriptor;
        }

        public final void serialize(Encoder encoder, WeightEntry weightEntry) {
            SerialDescriptor serialDescriptor = this.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            long id = weightEntry.id;
            // the id is only written when it differs from its default
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || id != 0) {
                // When this is skipped, element 0 is absent from the output, and decoding later
                // sets id back to 0 through the mask constructor.
                compositeEncoder.encodeLongElement(serialDescriptor, 0, id);
            }
            // The four required elements are always written, in index order.
            compositeEncoder.encodeLongElement(serialDescriptor, 1, weightEntry.timestampEpoch);
            compositeEncoder.encodeLongElement(serialDescriptor, 2, weightEntry.lastModifiedEpoch);
            compositeEncoder.encodeDoubleElement(serialDescriptor, 3, weightEntry.weightKg);
            compositeEncoder.encodeStringElement(serialDescriptor, 4, weightEntry.note);
            String healthConnectId = weightEntry.healthConnectId;
            // Same rule as for id: a null healthConnectId is left out unless the encoder asks for
            // defaults, and an absent element decodes back to null.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || healthConnectId != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, healthConnectId);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point that casts and forwards to the typed overload; a value of
            // another type fails with ClassCastException.
            serialize(encoder, (WeightEntry) value);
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
     * Bits 2, 4, 8 and 16 (sum 30) must all be set. For example, input lacking weightKg gives 1 +
     * 2 + 4 + 16 = 23, and 23 & 30 = 22 is not 30, so it throws before assigning anything.
     */
    public WeightEntry(int seenMask, long id, long timestampEpoch, long lastModifiedEpoch, double weightKg, String note, String healthConnectId) {
        if (30 != (seenMask & 30)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 30, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Optional fields take their defaults when their bit is clear, ignoring the placeholder
        // argument.
        this.id = (seenMask & 1) == 0 ? 0L : id;
        this.timestampEpoch = timestampEpoch;
        this.lastModifiedEpoch = lastModifiedEpoch;
        this.weightKg = weightKg;
        this.note = note;
        if ((seenMask & 32) == 0) {
            this.healthConnectId = null;
        } else {
            this.healthConnectId = healthConnectId;
        }
    }

    // each set bit of mask keeps the entry's own value for that field
    public static WeightEntry copy(WeightEntry entry, long id, long timestampEpoch, long lastModifiedEpoch, double weightKg, String note, int mask) {
        // Clear bits take the argument instead, and healthConnectId is carried over from entry
        // whatever the mask, so copy cannot change it. For example, mask 30 keeps timestamp,
        // lastModified, weight and note and takes only the new id, while mask 0 takes every
        // argument.
        long newId = (mask & 1) != 0 ? entry.id : id;
        long newTimestamp = (mask & 2) != 0 ? entry.timestampEpoch : timestampEpoch;
        long newLastModified = (mask & 4) != 0 ? entry.lastModifiedEpoch : lastModifiedEpoch;
        double newWeight = (mask & 8) != 0 ? entry.weightKg : weightKg;
        if ((mask & 16) != 0) {
            note = entry.note;
        }
        return new WeightEntry(newId, newTimestamp, newLastModified, newWeight, note, entry.healthConnectId);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeightEntry)) {
            return false;
        }
        WeightEntry weightEntry = (WeightEntry) obj;
        if (this.id != weightEntry.id) {
            return false;
        }
        if (this.timestampEpoch != weightEntry.timestampEpoch) {
            return false;
        }
        if (this.lastModifiedEpoch != weightEntry.lastModifiedEpoch) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, unlike the ==
        // operator.
        if (Double.compare(this.weightKg, weightEntry.weightKg) != 0) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.note, weightEntry.note)) {
            return false;
        }
        return KotlinIntrinsics.areEqual(this.healthConnectId, weightEntry.healthConnectId);
    }

    public final int hashCode() {
        // Starts from Long.hashCode(id) times 31 and folds in, through the HashUtils helpers with
        // factor 31, the same fields that equals compares; a null healthConnectId adds 0.
        int longsHash = HashUtils.mixLong(HashUtils.mixLong(Long.hashCode(this.id) * 31, 31, this.timestampEpoch), 31, this.lastModifiedEpoch);
        int hash = HashUtils.mixString(HashUtils.mixDouble(this.weightKg, longsHash, 31), 31, this.note);
        String healthConnectId = this.healthConnectId;
        return hash + (healthConnectId == null ? 0 : healthConnectId.hashCode());
    }

    public final String toString() {
        return "WeightEntry(id=" + this.id + ", timestampEpoch=" + this.timestampEpoch + ", lastModifiedEpoch=" + this.lastModifiedEpoch + ", weightKg=" + this.weightKg
                + ", note=" + this.note + ", healthConnectId=" + this.healthConnectId + ")";
    }

    /**
     * Takes every field as given, with no mask, no defaults and no checks, so callers pass id and
     * healthConnectId explicitly.
     */
    public WeightEntry(long id, long timestampEpoch, long lastModifiedEpoch, double weightKg, String note, String healthConnectId) {
        this.id = id;
        this.timestampEpoch = timestampEpoch;
        this.lastModifiedEpoch = lastModifiedEpoch;
        this.weightKg = weightKg;
        this.note = note;
        this.healthConnectId = healthConnectId;
    }
}
