package unnamed;

import java.security.GeneralSecurityException;

/** Throwers under a recovered short name. */
public final class hj0 {
    private hj0() {
    }

    /** Tink's GeneralSecurityException, thrown where the compiled caller declares none. */
    public static void w(String message) {
        hj0.<RuntimeException>sneakyThrow(new GeneralSecurityException(message));
    }

    /** Kotlin's error(message + value). */
    public static void q(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
