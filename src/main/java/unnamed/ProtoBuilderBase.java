package unnamed;

import java.util.List;

/** protobuf-lite's GeneratedMessageLite.Builder (the Health Connect client's shaded protobuf). */
public abstract class ProtoBuilderBase {
    public final GeneratedMessageBase defaultInstance;

    public ProtoBuilderBase(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    /** Adds the values to a repeated field, refusing null ones. */
    public static void addAll(Iterable values, List list) {
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException("Element at index " + list.size() + " is null.");
            }
            list.add(value);
        }
    }
}
