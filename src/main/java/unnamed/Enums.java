package unnamed;

/** protobuf-lite's MethodToInvoke as int kinds: a kind is its ordinal plus one. */
public final class Enums {
    private Enums() {
    }

    public static int ordinalOf(int kind) {
        return kind - 1;
    }
}
