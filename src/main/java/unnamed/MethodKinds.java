package unnamed;

/** protobuf-lite's MethodToInvoke as int kinds: a kind is its ordinal plus one. */
public final class MethodKinds {
    private MethodKinds() {
    }

    public static int of(int kind) {
        return kind - 1;
    }
}
