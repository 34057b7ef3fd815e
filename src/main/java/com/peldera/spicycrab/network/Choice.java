/*
 * Wraps one optional ResponseMessage and serializes it with kotlinx.serialization. The nested
 * $serializer writes message only when it is non-null or the format asks for defaults. On decode
 * it records in bit 0 whether message was seen, and the constructor stores null otherwise.
 * Companion.serializer() exposes the single serializer instance.
 */
package com.peldera.spicycrab.network;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.InternalHelpers;
import unnamed.KotlinIntrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Serializable;
import unnamed.SerializerMarker;
import unnamed.UnknownFieldException;

@Serializable
public final class Choice {
    public static final Companion Companion = new Companion();
    public final ResponseMessage message;

    // Used by the serializer; bit 0 of i marks the message as present.
    public Choice(int i, ResponseMessage message) {
        // An absent message and an explicit null both give a null message, so callers must check
        // message before use.
        if ((i & 0b0001) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Choice)) return false;
        Choice that = (Choice) o;
        if (!KotlinIntrinsics.areEqual(this.message, that.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null message hashes to 0. Otherwise the message's own hash is returned unchanged, with
        // no 31 multiplier because there is only one field.
        return this.message == null ? 0 : this.message.hashCode();
    }

    @Override
    public String toString() {
        return "Choice(message=" + this.message + ")";
    }

    @SerializerMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        private $serializer() { }

        public final KSerializer[] childSerializers() {
            // The message serializer is wrapped as nullable, matching the nullable encode and
            // decode calls.
            return new KSerializer[] {BuiltinSerializersKt.getNullable(ResponseMessage.$serializer.INSTANCE)};
        }

        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        public final void serialize(Encoder encoder, Choice self) {
            CompositeEncoder output = encoder.beginStructure($serializer.descriptor);
            // null is the default, so a choice without a message is written as an empty structure
            // unless defaults are requested.
            if (output.shouldEncodeElementDefault($serializer.descriptor, 0) || self.message != null) {
                output.encodeNullableSerializableElement($serializer.descriptor, 0, ResponseMessage.$serializer.INSTANCE, self.message);
            }
            output.endStructure($serializer.descriptor);
        }

        public final Choice deserialize(Decoder decoder) {
            ResponseMessage message0 = null;
            int bitMask = 0;
            CompositeDecoder input = decoder.beginStructure($serializer.descriptor);
            boolean cont = true;
            while (cont) {
                // Only index 0 exists, and -1 ends the structure.
                int idx = input.decodeElementIndex($serializer.descriptor);
                switch (idx) {
                    case 0 -> {
                        // For a repeated message key, the earlier value is passed in as the
                        // previous value.
                        message0 = (ResponseMessage) input.decodeNullableSerializableElement($serializer.descriptor, 0, ResponseMessage.$serializer.INSTANCE, message0);
                        bitMask |= 0b0001;
                    }
                    case -1 -> cont = false;
                    // Indices other than 0 and -1 are rejected.
                    default -> throw new UnknownFieldException(idx);
                }
            }
            input.endStructure($serializer.descriptor);
            // Bit 0 alone decides whether the decoded message is kept.
            return new Choice(bitMask, message0);
        }

        public KSerializer[] typeParametersSerializers() {
            return InternalHelpers.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (Choice) o);
        }

        static {
            // One element, marked optional on the next line so that a choice without a message
            // decodes.
            PluginGeneratedSerialDescriptor descriptor0 = new PluginGeneratedSerialDescriptor("com.peldera.spicycrab.network.Choice", INSTANCE, 1);
            descriptor0.addElement("message", true);
            descriptor = descriptor0;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the single shared serializer.
            return $serializer.INSTANCE;
        }
    }
}
