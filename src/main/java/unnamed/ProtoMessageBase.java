package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * protobuf-lite's GeneratedMessageLite as Tink's messages use it. dynamicMethod takes a method
 * kind (see MethodKinds); parsing is left to the protobuf runtime (parseMessage here throws).
 */
public abstract class ProtoMessageBase {
    public static final int NEW_BUILDER = 5;
    private static final Map<Class, ProtoMessageBase> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class type, ProtoMessageBase defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public static ProtoMessageBase parseMessage(ProtoMessageBase defaultInstance, CodedInput input,
            ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
        throw new InvalidProtocolException("parsing is not part of this protobuf copy");
    }

    public final Object createBuilder() {
        return dynamicMethod(NEW_BUILDER);
    }

    public abstract Object dynamicMethod(int methodToInvoke);
}
