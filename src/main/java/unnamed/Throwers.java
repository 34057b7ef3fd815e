package unnamed;

import java.security.GeneralSecurityException;

/** Static throwers, for callers that throw from an expression or need no throws clause. */
public final class Throwers {
    private Throwers() {
    }

    /** Throws a GeneralSecurityException where the caller declares none. */
    public static void generalSecurity(String message) {
        Throwers.<RuntimeException>sneakyThrow(new GeneralSecurityException(message));
    }

    /** Kotlin's error(message + value): an IllegalStateException. */
    public static void error(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    /** Throws a RuntimeException with the given message and cause. */
    public static void runtime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
