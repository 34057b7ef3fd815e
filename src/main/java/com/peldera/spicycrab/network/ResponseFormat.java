/*
 * Models a response-format setting as a single string "type", which defaults to "json_object" when
 * built with the no-argument constructor. The nested serializer describes one required element
 * named "type". It decodes the element by looping over element indices and hands the result to the
 * two-argument constructor, which rejects input that lacked the field. Equality, hashing and the
 * text form depend only on type, and Companion exposes the singleton serializer.
 */
package com.peldera.spicycrab.network;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.KotlinIntrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.Serializable;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.StringUtils;
import unnamed.Synthesized;
import unnamed.UnknownFieldException;

@Serializable
public final class ResponseFormat {
    /**
     * Callers get the shared serializer through Companion.serializer() rather than touching the
     * nested class.
     */
    public static final Companion Companion = new Companion();
    public final String type;

    // Used by the generated serializer; bit 0 of seen marks the required "type" field as present.
    public ResponseFormat(String type, int seen) {
        // With seen = 0 (no "type" element was decoded), the masked bit is 0, so the missing-field
        // exception is raised using the descriptor that names "type".
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResponseFormat)) {
            return false;
        }
        ResponseFormat format = (ResponseFormat) o;
        // Only type takes part in equality, so two instances with the same type string are equal.
        if (!KotlinIntrinsics.areEqual(type, format.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This matches equals, which also compares only type.
        return type.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.concat("ResponseFormat(type=", type, ")");
    }

    /**
     * Builds an instance without the serializer.
     */
    public ResponseFormat() {
        type = "json_object";
    }

    @Synthesized
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The descriptor carries the serial name and a count of 1 element, and INSTANCE is its
            // owning serializer.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.peldera.spicycrab.network.ResponseFormat", INSTANCE, 1);
            // Passing false makes "type" non-optional, which is why decoding enforces its presence
            // through seen.
            serialDescriptor.addElement("type", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // There is one child serializer per element, in the same index order as the
            // descriptor.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final ResponseFormat deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            String type = null;
            int running = 1;
            int seen = 0;
            // The loop runs until decodeElementIndex reports -1. Index 0 is the only known
            // element, and any other index throws. A repeated "type" overwrites the earlier value
            // while seen stays 1.
            while (running != 0) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    type = composite.decodeStringElement(descriptor, 0);
                    seen = 1;
                    continue;
                }
                running = 0;
            }
            // Ends the structure only after every element has been read, before the object is
            // built.
            composite.endStructure(descriptor);
            return new ResponseFormat(type, seen);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ResponseFormat format) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor);
            // The value is always written and never skipped as a default, because the element is
            // required.
            composite.encodeStringElement(descriptor, 0, format.type);
            composite.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridges the untyped interface method to the typed overload. Passing any other type
            // fails the cast.
            serialize(encoder, (ResponseFormat) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
