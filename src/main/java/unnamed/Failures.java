package unnamed;

/** Throws the failures of require and check, and protobuf's unsupported operation. */
public final class Failures {
    private Failures() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail() {
        throw new UnsupportedOperationException();
    }
}
