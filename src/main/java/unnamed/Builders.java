package unnamed;

/** kotlinx.serialization's PrimitiveArrayBuilder.ensureCapacity with its default: room for one more. */
public final class Builders {
    private Builders() {
    }

    public static void ensureRoom(LongBuilder builder) {
        builder.ensureCapacity(builder.position + 1);
    }
}
