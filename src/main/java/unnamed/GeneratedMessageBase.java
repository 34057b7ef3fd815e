package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * protobuf-lite's GeneratedMessageLite as the Health Connect client's messages use it.
 * dynamicMethod takes a method kind (see MethodKinds); parsing is left to the protobuf runtime
 * (parseBytes here throws).
 */
public abstract class GeneratedMessageBase {
    public static final int NEW_BUILDER = 5;
    private static final Map<Class, GeneratedMessageBase> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefault(Class type, GeneratedMessageBase defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public static GeneratedMessageBase parseBytes(GeneratedMessageBase defaultInstance, byte[] bytes)
            throws InvalidProtoException {
        throw new InvalidProtoException("parsing is not part of this protobuf copy");
    }

    /** A mutable copy of a repeated field. */
    public static DataPointUidList mutableCopy(DataPointUidList list) {
        ProtoListBase copy = new ProtoListBase();
        copy.addAll(list);
        return copy;
    }

    public final Object createBuilder() {
        return dynamicMethod(NEW_BUILDER);
    }

    public abstract Object dynamicMethod(int methodToInvoke);
}
