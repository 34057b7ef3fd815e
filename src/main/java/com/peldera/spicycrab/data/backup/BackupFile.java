/*
 * Holds one full backup: a schema version, the export time, app settings and six lists of records,
 * with equality, hashing and text built from all nine fields. The nested serializer writes and
 * reads these as nine indexed elements in a fixed order, looking up the serializers for the six
 * lists lazily from a shared array. While reading it records each element it sees as a bit in a
 * mask, and the mask-taking constructor rejects input missing any required element and defaults
 * the schema version to 1 when it is absent. Kotlin callers reach the serializer through the
 * companion or the static serializer method.
 */
package com.peldera.spicycrab.data.backup;

import com.peldera.spicycrab.data.prefs.AppSettings;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.Checks;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.ElementSerializerFactory;
import unnamed.HashUtils;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class BackupFile {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element number: slots 0 to 2 are null because the int, long and settings elements
     * use fixed serializers, and slots 3 to 8 each build their list serializer on first use;
     * PUBLICATION mode lets racing threads compute it, but only one result is kept.
     */
    public static final Lazy[] lazySerializers = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ElementSerializerFactory(2)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ElementSerializerFactory(3)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ElementSerializerFactory(4)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ElementSerializerFactory(5)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ElementSerializerFactory(6)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ElementSerializerFactory(7))};
    public final int schemaVersion;
    public final long exportedAtEpoch;
    public final AppSettings settings;
    public final List fasts;
    public final List foods;
    public final List weights;
    public final List workouts;
    public final List presets;
    public final List journal;

    /**
     * Bit i of mask is set when element i was read; 510 is bits 1 to 8 (2 + 4 + ... + 256). For
     * example, a file with no journal gives mask 255, and 255 & 510 = 254, so the missing-field
     * exception is raised.
     */
    public BackupFile(int mask, int version, long epoch, AppSettings settings, List fasts, List foods, List weights, List workouts, List presets, List journal) {
        // Every field except schemaVersion must be present.
        if (510 != (mask & 510)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 510, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 0 marks a read schema version: mask 510 yields version 1, while mask 511 with a read
        // version of 2 keeps 2.
        if ((mask & 1) == 0) {
            this.schemaVersion = 1;
        } else {
            this.schemaVersion = version;
        }
        this.exportedAtEpoch = epoch;
        this.settings = settings;
        this.fasts = fasts;
        this.foods = foods;
        this.weights = weights;
        this.workouts = workouts;
        this.presets = presets;
        this.journal = journal;
    }

    public BackupFile(long exportedAtEpoch, AppSettings settings, List fasts, List foods, List weights, List workouts, List presets, List journal) {
        // Calling getClass on a null argument throws a NullPointerException, so every reference
        // argument is checked before any field is set; the primitive epoch needs no check.
        settings.getClass();
        fasts.getClass();
        foods.getClass();
        weights.getClass();
        workouts.getClass();
        presets.getClass();
        journal.getClass();
        // Objects built in code always carry schema version 1.
        this.schemaVersion = 1;
        this.exportedAtEpoch = exportedAtEpoch;
        this.settings = settings;
        this.fasts = fasts;
        this.foods = foods;
        this.weights = weights;
        this.workouts = workouts;
        this.presets = presets;
        this.journal = journal;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackupFile)) {
            return false;
        }
        BackupFile backupFile = (BackupFile) other;
        // The primitive fields are compared first, then settings and the six lists in declaration
        // order, stopping at the first difference.
        if (this.schemaVersion != backupFile.schemaVersion) {
            return false;
        }
        if (this.exportedAtEpoch != backupFile.exportedAtEpoch) {
            return false;
        }
        if (!Checks.areEqual(this.settings, backupFile.settings)) {
            return false;
        }
        if (!Checks.areEqual(this.fasts, backupFile.fasts)) {
            return false;
        }
        if (!Checks.areEqual(this.foods, backupFile.foods)) {
            return false;
        }
        if (!Checks.areEqual(this.weights, backupFile.weights)) {
            return false;
        }
        if (!Checks.areEqual(this.workouts, backupFile.workouts)) {
            return false;
        }
        if (!Checks.areEqual(this.presets, backupFile.presets)) {
            return false;
        }
        if (!Checks.areEqual(this.journal, backupFile.journal)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same nine fields that equals compares, with multiplier 31, from schemaVersion
        // through journal, whose hash is added last without multiplying; hashCode is called
        // directly on settings and journal.
        return this.journal.hashCode() + HashUtils.mixList(this.presets, HashUtils.mixList(this.workouts, HashUtils.mixList(this.weights, HashUtils.mixList(this.foods, HashUtils.mixList(this.fasts, (this.settings.hashCode() + HashUtils.mixLong(Integer.hashCode(this.schemaVersion) * 31, 31, this.exportedAtEpoch)) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "BackupFile(schemaVersion=" + this.schemaVersion + ", exportedAtEpoch=" + this.exportedAtEpoch + ", settings=" + this.settings + ", fasts=" + this.fasts + ", foods=" + this.foods + ", weights=" + this.weights + ", workouts=" + this.workouts + ", presets=" + this.presets + ", journal=" + this.journal + ")";
    }

    /** The serializer, as Kotlin callers ask for it ({@code BackupFile.serializer()}). */
    public static KSerializer<BackupFile> serializer() {
        return $serializer.INSTANCE;
    }

    public static final class Companion {
        /**
         * Returns the same single serializer instance as the static serializer method.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Deprecated
    public static final class $serializer implements GeneratedSerializer {
        /**
         * One shared instance; the descriptor below is built once when the class loads.
         */
        public static final $serializer INSTANCE;
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The descriptor carries the class's qualified name and nine elements, and the order
            // of the addElement calls fixes the indices 0 to 8 that the read switch, the write
            // calls and the mask bits all rely on; reordering them would break all three.
            PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.peldera.spicycrab.data.backup.BackupFile", $serializer, 9);
            // True marks schemaVersion as optional, the only element that may be absent.
            classDescriptor.addElement("schemaVersion", true);
            classDescriptor.addElement("exportedAtEpoch", false);
            classDescriptor.addElement("settings", false);
            classDescriptor.addElement("fasts", false);
            classDescriptor.addElement("foods", false);
            classDescriptor.addElement("weights", false);
            classDescriptor.addElement("workouts", false);
            classDescriptor.addElement("presets", false);
            classDescriptor.addElement("journal", false);
            descriptor = classDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public final KSerializer[] childSerializers() {
            Lazy[] serializers = BackupFile.lazySerializers;
            // Serializers are listed in element order; the six list entries come from the lazy
            // slots 3 to 8.
            return new KSerializer[]{IntSerializer.INSTANCE, LongSerializer.INSTANCE, AppSettings.Companion.serializer(), (KSerializer) serializers[3].getValue(), (KSerializer) serializers[4].getValue(), (KSerializer) serializers[5].getValue(), (KSerializer) serializers[6].getValue(), (KSerializer) serializers[7].getValue(), (KSerializer) serializers[8].getValue()};
        }

        @Override
        public final BackupFile deserialize(Decoder decoder) {
            // getClass throws a NullPointerException for a null decoder before any reading starts.
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            Lazy[] serializers = BackupFile.lazySerializers;
            boolean reading = true;
            int mask = 0;
            int version = 0;
            long epoch = 0;
            AppSettings settings = null;
            List fasts = null;
            List foods = null;
            List weights = null;
            List workouts = null;
            List presets = null;
            List journal = null;
            while (reading) {
                // An index of -1 means the decoder has no more elements; any index above 8 is an
                // unknown field and throws.
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Each case sets the mask bit for its index; a missing version leaves 0
                        // here, but the constructor replaces it with 1 because bit 0 stays clear.
                        version = input.decodeIntElement(serialDescriptor, 0);
                        mask |= 1;
                        break;
                    case 1:
                        epoch = input.decodeLongElement(serialDescriptor, 1);
                        mask |= 2;
                        break;
                    case 2:
                        // The value read so far is passed in, so an element that appears twice is
                        // handed the earlier value.
                        settings = (AppSettings) input.decodeSerializableElement(serialDescriptor, 2, AppSettings.Companion.serializer(), settings);
                        mask |= 4;
                        break;
                    case 3:
                        fasts = (List) input.decodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), fasts);
                        mask |= 8;
                        break;
                    case 4:
                        foods = (List) input.decodeSerializableElement(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), foods);
                        mask |= 16;
                        break;
                    case 5:
                        weights = (List) input.decodeSerializableElement(serialDescriptor, 5, (KSerializer) serializers[5].getValue(), weights);
                        mask |= 32;
                        break;
                    case 6:
                        workouts = (List) input.decodeSerializableElement(serialDescriptor, 6, (KSerializer) serializers[6].getValue(), workouts);
                        mask |= 64;
                        break;
                    case 7:
                        presets = (List) input.decodeSerializableElement(serialDescriptor, 7, (KSerializer) serializers[7].getValue(), presets);
                        mask |= 128;
                        break;
                    case 8:
                        journal = (List) input.decodeSerializableElement(serialDescriptor, 8, (KSerializer) serializers[8].getValue(), journal);
                        mask |= 256;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the object is built, so a missing-field failure
            // surfaces only after all input has been read.
            input.endStructure(serialDescriptor);
            return new BackupFile(mask, version, epoch, settings, fasts, foods, weights, workouts, presets, journal);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, BackupFile value) {
            // getClass rejects a null value with a NullPointerException.
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Lazy[] serializers = BackupFile.lazySerializers;
            // The default schema version is only written when required.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || value.schemaVersion != 1) {
                output.encodeIntElement(serialDescriptor, 0, value.schemaVersion);
            }
            // The remaining eight elements are always written, in index order 1 to 8.
            output.encodeLongElement(serialDescriptor, 1, value.exportedAtEpoch);
            output.encodeSerializableElement(serialDescriptor, 2, AppSettings.Companion.serializer(), value.settings);
            output.encodeSerializableElement(serialDescriptor, 3, (KSerializer) serializers[3].getValue(), value.fasts);
            output.encodeSerializableElement(serialDescriptor, 4, (KSerializer) serializers[4].getValue(), value.foods);
            output.encodeSerializableElement(serialDescriptor, 5, (KSerializer) serializers[5].getValue(), value.weights);
            output.encodeSerializableElement(serialDescriptor, 6, (KSerializer) serializers[6].getValue(), value.workouts);
            output.encodeSerializableElement(serialDescriptor, 7, (KSerializer) serializers[7].getValue(), value.presets);
            output.encodeSerializableElement(serialDescriptor, 8, (KSerializer) serializers[8].getValue(), value.journal);
            output.endStructure(serialDescriptor);
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer[] typeParametersSerializers() {
            // BackupFile has no type parameters, so there are no parameter serializers to report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Casts and forwards to the typed overload; a value of another type throws a
            // ClassCastException.
            serialize(encoder, (BackupFile) value);
        }
    }
}
