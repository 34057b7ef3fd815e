package unnamed;

import java.security.GeneralSecurityException;

/** Tink's Aead under its recovered short name: a encrypts, b decrypts. */
public interface h4 {
    byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    byte[] b(byte[] ciphertext, byte[] associatedData);
}
