/*
 * Holds a chat response made of a list of choices and an optional error, together with its
 * kotlinx.serialization serializer. Either element may be missing on input: the decode loop feeds
 * the mask-taking constructor, which turns missing choices into EmptyList.INSTANCE and a missing
 * error into null. The choices list uses the lazily created serializer in slot 0 of the static
 * serializers array, while error uses ChatError's serializer wrapped as nullable. On output each
 * element is skipped while it equals its default, unless the format asks for defaults.
 */
package com.peldera.spicycrab.network;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.EmptyList;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.InternalHelpers;
import unnamed.KotlinIntrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Serializable;
import unnamed.ElementSerializerFactory;
import unnamed.SerializerMarker;
import unnamed.UnknownFieldException;

@Serializable
public final class ChatResponse {
    public static final Companion Companion = new Companion();
    public final List choices;
    public final ChatError error;
    // Lazily created element serializers; only the choices list needs one.
    public static final Lazy[] serializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ElementSerializerFactory(10)), null};

    // Used by the serializer; missing choices default to an empty list.
    public ChatResponse(int i, List choices, ChatError error) {
        // With bit 0 clear, choices becomes EmptyList.INSTANCE rather than null. A present choices
        // element is stored as decoded.
        this.choices = (i & 0b0001) == 0 ? EmptyList.INSTANCE : choices;
        // error stays null when absent, so callers must test error for null.
        if ((i & 0b0010) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatResponse)) return false;
        ChatResponse that = (ChatResponse) o;
        if (!KotlinIntrinsics.areEqual(this.choices, that.choices)) return false;
        if (!KotlinIntrinsics.areEqual(this.error, that.error)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // choices.hashCode is called directly. choices is EmptyList.INSTANCE whenever bit 0 was
        // clear, and otherwise holds what the decoder produced.
        result = result * 31 + this.choices.hashCode();
        result = result * 31 + (this.error == null ? 0 : this.error.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ChatResponse(choices=" + this.choices + ", error=" + this.error + ")";
    }

    @SerializerMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        private $serializer() { }

        public final KSerializer[] childSerializers() {
            return new KSerializer[] {(KSerializer) serializers[0].getValue(), BuiltinSerializersKt.getNullable(ChatError.$serializer.INSTANCE)};
        }

        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        public final void serialize(Encoder encoder, ChatResponse self) {
            CompositeEncoder output = encoder.beginStructure($serializer.descriptor);
            Lazy[] serializers = ChatResponse.serializers;
            // Written unless choices equals EmptyList.INSTANCE, the value the constructor
            // substitutes when choices is absent. As a result, an absent list stays absent across
            // a write and a read.
            if (output.shouldEncodeElementDefault($serializer.descriptor, 0) || !KotlinIntrinsics.areEqual(self.choices, EmptyList.INSTANCE)) {
                output.encodeSerializableElement($serializer.descriptor, 0, (KSerializer) serializers[0].getValue(), self.choices);
            }
            // error is written only when it is non-null or the format requests defaults.
            if (output.shouldEncodeElementDefault($serializer.descriptor, 1) || self.error != null) {
                output.encodeNullableSerializableElement($serializer.descriptor, 1, ChatError.$serializer.INSTANCE, self.error);
            }
            output.endStructure($serializer.descriptor);
        }

        public final ChatResponse deserialize(Decoder decoder) {
            int bitMask = 0;
            CompositeDecoder input = decoder.beginStructure($serializer.descriptor);
            List choices0 = null;
            ChatError error1 = null;
            boolean cont = true;
            Lazy[] serializers = ChatResponse.serializers;
            while (cont) {
                // -1 ends the loop. Indices 0 and 1 are choices and error, arriving in any order.
                int idx = input.decodeElementIndex($serializer.descriptor);
                switch (idx) {
                    case 0 -> {
                        // Uses the same lazy slot 0 serializer as serialize and childSerializers.
                        choices0 = (List) input.decodeSerializableElement($serializer.descriptor, 0, (KSerializer) serializers[0].getValue(), choices0);
                        bitMask |= 0b0001;
                    }
                    case 1 -> {
                        error1 = (ChatError) input.decodeNullableSerializableElement($serializer.descriptor, 1, ChatError.$serializer.INSTANCE, error1);
                        bitMask |= 0b0010;
                    }
                    case -1 -> cont = false;
                    // Any other index is rejected.
                    default -> throw new UnknownFieldException(idx);
                }
            }
            input.endStructure($serializer.descriptor);
            // For example, input with only an error element gives mask 0b0010, so choices becomes
            // EmptyList.INSTANCE.
            return new ChatResponse(bitMask, choices0, error1);
        }

        public KSerializer[] typeParametersSerializers() {
            return InternalHelpers.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (ChatResponse) o);
        }

        static {
            PluginGeneratedSerialDescriptor descriptor0 = new PluginGeneratedSerialDescriptor("com.peldera.spicycrab.network.ChatResponse", INSTANCE, 2);
            // Both elements are marked optional, matching the defaults the constructor fills in.
            descriptor0.addElement("choices", true);
            descriptor0.addElement("error", true);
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
