/*
 * Fills a new byte array of the requested length from one SecureRandom that every call shares.
 */
package unnamed;

import java.security.SecureRandom;

/** Tink's Random: secure random bytes. */
public final class RandomUtils {
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomUtils() {
    }

    /**
     * A size of zero gives an empty array; a negative size fails when the array is created.
     */
    public static byte[] randomBytes(int size) {
        byte[] bytes = new byte[size];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
