/*
 * Models a response message whose only field, "content", is an optional and nullable string. The
 * nested serializer marks "content" as optional and accepts an explicit null for it. Decoding
 * loops over element indices and records presence in a bit mask, and the two-argument constructor
 * reads that mask to choose between the decoded value and null. Encoding omits a null content
 * unless the output format asks for defaults to be written. Equality and hashing depend only on
 * content, and Companion exposes the singleton serializer.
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
import unnamed.KotlinIntrinsics;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.StringUtils;
import unnamed.Synthesized;
import unnamed.UnknownFieldException;

@Serializable
public final class ResponseMessage {
    public static final Companion Companion = new Companion();
    public final String content;

    // Bit 0 of seen tells whether the optional "content" field was present.
    public ResponseMessage(String content, int seen) {
        // When the bit is clear, the argument is ignored. For example, seen = 0 with content "x"
        // still stores null.
        if ((seen & 1) == 0) {
            this.content = null;
            return;
        }
        this.content = content;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResponseMessage)) {
            return false;
        }
        ResponseMessage message = (ResponseMessage) o;
        // Equality rests only on content.
        if (!KotlinIntrinsics.areEqual(content, message.content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String content = this.content;
        // A null content hashes to 0 instead of calling a method on null.
        if (content == null) {
            return 0;
        }
        return content.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.concat("ResponseMessage(content=", content, ")");
    }

    @Synthesized
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.peldera.spicycrab.network.ResponseMessage", INSTANCE, 1);
            // Passing true marks "content" as optional, so input without it still decodes and
            // leaves content null.
            serialDescriptor.addElement("content", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // The nullable wrapper lets an explicit null value for "content" be read and written.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final ResponseMessage deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            String content = null;
            int running = 1;
            int seen = 0;
            // Reads elements until decodeElementIndex reports -1. Any index other than 0 is
            // rejected as unknown.
            while (running != 0) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // The previous value is passed along as the old value. An explicit null in the
                    // input yields content null with seen set to 1, the same end state as an
                    // absent field.
                    content = (String) composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, content);
                    seen = 1;
                    continue;
                }
                running = 0;
            }
            composite.endStructure(descriptor);
            // The constructor decides from seen whether the decoded value is kept.
            return new ResponseMessage(content, seen);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ResponseMessage message) {
            String content = message.content;
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // The null default is only written when the format asks for defaults.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || content != null) {
                // When defaults are requested, a null content is written as an explicit null value
                // rather than left out.
                composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, content);
            }
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so there are no parameter serializers to report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridges the untyped interface method to the typed overload. Passing any other type
            // fails the cast.
            serialize(encoder, (ResponseMessage) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
