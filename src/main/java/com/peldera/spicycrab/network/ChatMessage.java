/*
 * Pairs a role string with a MessageContent and serializes the pair with kotlinx.serialization,
 * with both elements required. The nested $serializer writes role as a plain string and content
 * through MessageContentSerializer. On decode it collects whichever elements arrive into locals
 * plus a bit mask, and the mask-taking constructor checks that mask against 0b0011 before storing
 * the values. Code that builds a message directly uses the two-argument constructor, which does no
 * check.
 */
package com.peldera.spicycrab.network;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.InternalHelpers;
import unnamed.KotlinIntrinsics;
import unnamed.MessageContent;
import unnamed.MessageContentSerializer;
import unnamed.PluginExceptions;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Serializable;
import unnamed.SerializerMarker;
import unnamed.UnknownFieldException;

@Serializable
public final class ChatMessage {
    public static final Companion Companion = new Companion();
    public final String role;
    public final MessageContent content;

    // Used by the serializer; both elements are required.
    public ChatMessage(int i, String role, MessageContent content) {
        // Both low bits must be set. For example, a mask of 0b0001 (role without content) fails
        // the test, and the helper is handed the seen mask, the required mask 0b0011 and the
        // descriptor.
        if (0b0011 != (i & 0b0011)) {
            PluginExceptions.throwMissingFieldException(i, 0b0011, $serializer.INSTANCE.getDescriptor());
        }
        this.role = role;
        this.content = content;
    }

    /**
     * Direct construction stores both values as given, without the mask check.
     */
    public ChatMessage(String role, MessageContent content) {
        this.role = role;
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatMessage)) return false;
        ChatMessage that = (ChatMessage) o;
        if (!KotlinIntrinsics.areEqual(this.role, that.role)) return false;
        if (!KotlinIntrinsics.areEqual(this.content, that.content)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Calls hashCode on both fields directly, so it relies on role and content being non-null.
        result = result * 31 + this.role.hashCode();
        result = result * 31 + this.content.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ChatMessage(role=" + this.role + ", content=" + this.content + ")";
    }

    @SerializerMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        private $serializer() { }

        public final KSerializer[] childSerializers() {
            return new KSerializer[] {StringSerializer.INSTANCE, MessageContentSerializer.INSTANCE};
        }

        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        public final void serialize(Encoder encoder, ChatMessage self) {
            CompositeEncoder output = encoder.beginStructure($serializer.descriptor);
            // Both elements are always written, since neither has a default that would let it be
            // skipped.
            output.encodeStringElement($serializer.descriptor, 0, self.role);
            // content goes through MessageContentSerializer, the same serializer listed in
            // childSerializers and used when decoding.
            output.encodeSerializableElement($serializer.descriptor, 1, MessageContentSerializer.INSTANCE, self.content);
            output.endStructure($serializer.descriptor);
        }

        public final ChatMessage deserialize(Decoder decoder) {
            String role1 = null;
            MessageContent content2 = null;
            int bitMask = 0;
            CompositeDecoder input = decoder.beginStructure($serializer.descriptor);
            boolean cont = true;
            while (cont) {
                // -1 signals the end of the structure. Any other value is a descriptor index,
                // given in input order.
                int idx = input.decodeElementIndex($serializer.descriptor);
                switch (idx) {
                    case 0 -> {
                        role1 = input.decodeStringElement($serializer.descriptor, 0);
                        bitMask |= 0b0001;
                    }
                    case 1 -> {
                        // The earlier content is passed in as the previous value, so a repeated
                        // content key is decoded with it in hand.
                        content2 = (MessageContent) input.decodeSerializableElement($serializer.descriptor, 1, MessageContentSerializer.INSTANCE, content2);
                        bitMask |= 0b0010;
                    }
                    case -1 -> cont = false;
                    // Unknown indices are rejected.
                    default -> throw new UnknownFieldException(idx);
                }
            }
            input.endStructure($serializer.descriptor);
            // A missing element leaves its local null and its bit clear, and the constructor's
            // mask check catches that.
            return new ChatMessage(bitMask, role1, content2);
        }

        public KSerializer[] typeParametersSerializers() {
            return InternalHelpers.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (ChatMessage) o);
        }

        static {
            PluginGeneratedSerialDescriptor descriptor0 = new PluginGeneratedSerialDescriptor("com.peldera.spicycrab.network.ChatMessage", INSTANCE, 2);
            // false marks role as required, in line with the 0b0011 mask in the constructor.
            descriptor0.addElement("role", false);
            descriptor0.addElement("content", false);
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
