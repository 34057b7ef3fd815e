/*
 * Describes a chat request made of a model name, a list of messages, an optional response format
 * and a temperature, together with its kotlinx.serialization serializer. The messages list uses a
 * serializer taken lazily from slot 1 of the static serializers array, which childSerializers,
 * serialize and deserialize all share. The other slots are null because their elements use fixed
 * serializers. Decoding fills locals and a four-bit mask in descriptor order, and the mask-taking
 * constructor checks the required bits before storing. A request built in code goes through the
 * three-argument constructor, which fixes temperature at 0.2.
 */
package com.peldera.spicycrab.network;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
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
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import unnamed.PluginExceptions;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Serializable;
import unnamed.ElementSerializerFactory;
import unnamed.SerializerMarker;
import unnamed.UnknownFieldException;

@Serializable
public final class ChatRequest {
    public static final Companion Companion = new Companion();
    public final String model;
    public final List messages;
    public final ResponseFormat responseFormat;
    public final double temperature;
    // Lazily created element serializers; only the messages list needs one.
    public static final Lazy[] serializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ElementSerializerFactory(9)), null, null};

    // Used by the serializer; model, messages and temperature are required.
    public ChatRequest(int i, String model, List messages, ResponseFormat responseFormat, double temperature) {
        // 0b1011 covers bits 0, 1 and 3 (model, messages and temperature). Bit 2, responseFormat,
        // is left out because that element may be absent. A mask of 0b0111 has no temperature and
        // fails, while 0b1011 passes with responseFormat left null.
        if (0b1011 != (i & 0b1011)) {
            PluginExceptions.throwMissingFieldException(i, 0b1011, $serializer.INSTANCE.getDescriptor());
        }
        this.model = model;
        this.messages = messages;
        // When bit 2 is clear, responseFormat stays null whatever argument was passed.
        if ((i & 0b0100) == 0) {
            this.responseFormat = null;
        } else {
            this.responseFormat = responseFormat;
        }
        // Stored without a bit test, because temperature is one of the required elements covered
        // by the check above.
        this.temperature = temperature;
    }

    public ChatRequest(String model, List messages, ResponseFormat responseFormat) {
        this.model = model;
        this.messages = messages;
        this.responseFormat = responseFormat;
        // Requests built in code always carry temperature 0.2, and the serializer writes it out
        // because temperature is not skipped.
        this.temperature = 0.2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatRequest)) return false;
        ChatRequest that = (ChatRequest) o;
        if (!KotlinIntrinsics.areEqual(this.model, that.model)) return false;
        if (!KotlinIntrinsics.areEqual(this.messages, that.messages)) return false;
        if (!KotlinIntrinsics.areEqual(this.responseFormat, that.responseFormat)) return false;
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
        if (Double.compare(this.temperature, that.temperature) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + this.model.hashCode();
        result = result * 31 + this.messages.hashCode();
        result = result * 31 + (this.responseFormat == null ? 0 : this.responseFormat.hashCode());
        // Double.hashCode is consistent with the Double.compare equality used in equals.
        result = result * 31 + Double.hashCode(this.temperature);
        return result;
    }

    @Override
    public String toString() {
        return "ChatRequest(model=" + this.model + ", messages=" + this.messages + ", responseFormat=" + this.responseFormat + ", temperature=" + this.temperature + ")";
    }

    @SerializerMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable = 8;
        private static final SerialDescriptor descriptor;

        private $serializer() { }

        public final KSerializer[] childSerializers() {
            // Order must match the descriptor: model, messages (from the lazy slot), the nullable
            // response format, then temperature.
            return new KSerializer[] {StringSerializer.INSTANCE, (KSerializer) serializers[1].getValue(), BuiltinSerializersKt.getNullable(ResponseFormat.$serializer.INSTANCE), DoubleSerializer.INSTANCE};
        }

        public final SerialDescriptor getDescriptor() {
            return $serializer.descriptor;
        }

        public final void serialize(Encoder encoder, ChatRequest self) {
            CompositeEncoder output = encoder.beginStructure($serializer.descriptor);
            // Reads the static array once per call into a local.
            Lazy[] serializers = ChatRequest.serializers;
            output.encodeStringElement($serializer.descriptor, 0, self.model);
            output.encodeSerializableElement($serializer.descriptor, 1, (KSerializer) serializers[1].getValue(), self.messages);
            // responseFormat defaults to null. It is skipped when null unless the format asks for
            // defaults.
            if (output.shouldEncodeElementDefault($serializer.descriptor, 2) || self.responseFormat != null) {
                output.encodeNullableSerializableElement($serializer.descriptor, 2, ResponseFormat.$serializer.INSTANCE, self.responseFormat);
            }
            // temperature is always written
            output.encodeDoubleElement($serializer.descriptor, 3, self.temperature);
            output.endStructure($serializer.descriptor);
        }

        public final ChatRequest deserialize(Decoder decoder) {
            int bitMask = 0;
            CompositeDecoder input = decoder.beginStructure($serializer.descriptor);
            String model0 = null;
            List messages1 = null;
            ResponseFormat responseFormat2 = null;
            // 0.0 is only a placeholder. If no temperature element arrives, bit 3 stays clear and
            // the constructor's mask check applies.
            double temperature3 = 0.0d;
            boolean cont = true;
            Lazy[] serializers = ChatRequest.serializers;
            while (cont) {
                int idx = input.decodeElementIndex($serializer.descriptor);
                switch (idx) {
                    case 0 -> {
                        model0 = input.decodeStringElement($serializer.descriptor, 0);
                        bitMask |= 0b0001;
                    }
                    case 1 -> {
                        // Uses the same lazy slot 1 serializer as serialize, and passes the list
                        // decoded so far as the previous value.
                        messages1 = (List) input.decodeSerializableElement($serializer.descriptor, 1, (KSerializer) serializers[1].getValue(), messages1);
                        bitMask |= 0b0010;
                    }
                    case 2 -> {
                        responseFormat2 = (ResponseFormat) input.decodeNullableSerializableElement($serializer.descriptor, 2, ResponseFormat.$serializer.INSTANCE, responseFormat2);
                        bitMask |= 0b0100;
                    }
                    case 3 -> {
                        temperature3 = input.decodeDoubleElement($serializer.descriptor, 3);
                        bitMask |= 0b1000;
                    }
                    case -1 -> cont = false;
                    // Indices beyond 3 are rejected.
                    default -> throw new UnknownFieldException(idx);
                }
            }
            input.endStructure($serializer.descriptor);
            // A missing model or messages element reaches the constructor as null with its bit
            // clear.
            return new ChatRequest(bitMask, model0, messages1, responseFormat2, temperature3);
        }

        public KSerializer[] typeParametersSerializers() {
            return InternalHelpers.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (ChatRequest) o);
        }

        static {
            // Four elements, whose order fixes the indices 0 to 3 used throughout $serializer.
            PluginGeneratedSerialDescriptor descriptor0 = new PluginGeneratedSerialDescriptor("com.peldera.spicycrab.network.ChatRequest", INSTANCE, 4);
            descriptor0.addElement("model", false);
            descriptor0.addElement("messages", false);
            // The serial name is response_format, so the field appears under that key rather than
            // responseFormat. It is the only optional element.
            descriptor0.addElement("response_format", true);
            // temperature is required on input even though the three-argument constructor supplies
            // 0.2.
            descriptor0.addElement("temperature", false);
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
