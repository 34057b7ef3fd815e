package unnamed;

/** Helpers for building messages and exceptions. */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** The throwable a failure value stands for: itself if it is one, else an IllegalStateException. */
    public static RuntimeException create(Object failure) {
        if (failure instanceof RuntimeException) {
            return (RuntimeException) failure;
        }
        return failure instanceof Throwable ? new IllegalStateException((Throwable) failure) : new IllegalStateException(String.valueOf(failure));
    }
}
