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

    /** Ktor's unwrapCancellationException: the first cause that is not a cancellation. */
    public static Throwable unwrap(Throwable exception) {
        Throwable current = exception;
        while (current instanceof java.util.concurrent.CancellationException) {
            if (current == current.getCause()) {
                return exception;
            }
            current = current.getCause();
        }
        return current == null ? exception : current;
    }

    public static void fail() {
        throw new UnsupportedOperationException();
    }

    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void failWithCode(String message, int code) {
        throw new IllegalArgumentException(message + code);
    }

    public static void failWithValue(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
