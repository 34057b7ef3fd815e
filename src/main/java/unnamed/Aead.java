package unnamed;

import java.security.GeneralSecurityException;

/** Tink's Aead: authenticated encryption with associated data. */
public interface Aead {
    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    byte[] decrypt(byte[] ciphertext, byte[] associatedData);
}
