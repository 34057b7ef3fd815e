/*
 * Holds an error body with an optional message and an optional code, both nullable strings,
 * together with the kotlinx.serialization serializer that reads and writes it. The nested
 * $serializer decodes elements in any order into locals and records each one it sees in a bit
 * mask. It then passes the locals and the mask to the mask-taking constructor, which turns every
 * unseen element into null. On output, a null element is skipped unless the format asks for
 * defaults to be written. Companion.serializer() returns the single serializer instance, whose
 * descriptor is built once in a static block.
 */
package com.peldera.spicycrab.network;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;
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
public final class ChatError {
    public static final Companion Companion = new Companion();
    public final String message;
    public final String code;

    // Used by the serializer; each bit of i marks an element that was present in the input.
    public ChatError(int i, String message, String code) {
        // Bit 0 is message. An absent message and an explicit null both end as null, so the two
        // cannot be told apart afterwards.
        if ((i & 0b0001) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
        // Bit 1 is code. For example, a mask of 0b0010 keeps code and leaves message null.
        if ((i & 0b0010) == 0) {
            this.code = null;
        } else {
            this.code = code;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatError)) return false;
        ChatError that = (ChatError) o;
        if (!KotlinIntrinsics.areEqual(this.message, that.message)) return false;
        if (!KotlinIntrinsics.areEqual(this.code, that.code)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Null fields add 0, so an error whose two fields are both null hashes to 0 (0*31+0, then
        // 0*31+0).
        result = result * 31 + (this.message == null ? 0 : this.message.hashCode());
        result = result * 31 + (this.code == null ? 0 : this.code.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ChatError(message=" + this.message + ", code=" + this.code + ")";
    }

    @SerializerMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        private $serializer() { }

        public final KSerializer[] childSerializers() {
            return new KSerializer[] {BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        public final void serialize(Encoder encoder, ChatError self) {
            CompositeEncoder output = encoder.beginStructure($serializer.descriptor);
            // null is the declared default, so the element is written only when it holds a value
            // or the format requests defaults. It is encoded as a nullable element so that a
            // forced default comes out as null.
            if (output.shouldEncodeElementDefault($serializer.descriptor, 0) || self.message != null) {
                output.encodeNullableSerializableElement($serializer.descriptor, 0, StringSerializer.INSTANCE, self.message);
            }
            if (output.shouldEncodeElementDefault($serializer.descriptor, 1) || self.code != null) {
                output.encodeNullableSerializableElement($serializer.descriptor, 1, StringSerializer.INSTANCE, self.code);
            }
            output.endStructure($serializer.descriptor);
        }

        public final ChatError deserialize(Decoder decoder) {
            int bitMask = 0;
            CompositeDecoder input = decoder.beginStructure($serializer.descriptor);
            String message0 = null;
            String code1 = null;
            boolean cont = true;
            while (cont) {
                // Returns the next element's position in the descriptor, or -1 once the structure
                // is exhausted. Elements can arrive in any order.
                int idx = input.decodeElementIndex($serializer.descriptor);
                switch (idx) {
                    case 0 -> {
                        // The earlier value is passed in as the previous value, so for a repeated
                        // key the last occurrence is what ends up in the local.
                        message0 = (String) input.decodeNullableSerializableElement($serializer.descriptor, 0, StringSerializer.INSTANCE, message0);
                        bitMask |= 0b0001;
                    }
                    case 1 -> {
                        code1 = (String) input.decodeNullableSerializableElement($serializer.descriptor, 1, StringSerializer.INSTANCE, code1);
                        bitMask |= 0b0010;
                    }
                    case -1 -> cont = false;
                    // Any index other than 0, 1 or -1 is rejected through UnknownFieldException.
                    default -> throw new UnknownFieldException(idx);
                }
            }
            input.endStructure($serializer.descriptor);
            // The mask, not the locals, tells the constructor which elements were seen.
            return new ChatError(bitMask, message0, code1);
        }

        public KSerializer[] typeParametersSerializers() {
            return InternalHelpers.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (ChatError) o);
        }

        static {
            // Takes the serial name, the owning serializer and an element count of 2. Element
            // order here must match indices 0 and 1 as used in serialize and deserialize.
            PluginGeneratedSerialDescriptor descriptor0 = new PluginGeneratedSerialDescriptor("com.peldera.spicycrab.network.ChatError", INSTANCE, 2);
            // true marks the element as optional, so input without it still decodes.
            descriptor0.addElement("message", true);
            descriptor0.addElement("code", true);
            descriptor = descriptor0;
        }
    }

    public static final class Companion {
        /**
         * Returns the one shared $serializer.INSTANCE.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
