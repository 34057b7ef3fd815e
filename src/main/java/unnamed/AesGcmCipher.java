/*
 * Encrypts and decrypts with AES-GCM under a SecretKey that a KeyStore returns for an alias.
 * encrypt lets the cipher choose the IV and returns the IV followed by the ciphertext and tag.
 * decrypt takes the first 12 bytes as the IV and checks a 128-bit tag over the rest, so both calls
 * must be given the same associated data.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/** Tink's AndroidKeystoreAesGcm: AES-GCM with a key of the Android Keystore; output is IV then ciphertext. */
public final class AesGcmCipher {
    private static final int IV_SIZE = 12;
    private static final int TAG_BITS = 128;
    public final SecretKey key;

    public AesGcmCipher(String alias, KeyStore keyStore)
            throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, InvalidKeyException {
        // No password is passed. A missing alias gives null, which is reported below as
        // InvalidKeyException.
        this.key = (SecretKey) keyStore.getKey(alias, null);
        if (key == null) {
            throw new InvalidKeyException("Keystore cannot load the key with ID: " + alias);
        }
    }

    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // The associated data is authenticated but not encrypted, and it must be set before
        // doFinal.
        cipher.updateAAD(associatedData);
        byte[] ciphertext = cipher.doFinal(plaintext);
        byte[] iv = cipher.getIV();
        // Example: a 12-byte IV and a 5-byte plaintext give 5 + 16 tag bytes of ciphertext, so the
        // output is 33 bytes.
        byte[] output = new byte[iv.length + ciphertext.length];
        System.arraycopy(iv, 0, output, 0, iv.length);
        System.arraycopy(ciphertext, 0, output, iv.length, ciphertext.length);
        return output;
    }

    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, BadPaddingException,
            IllegalBlockSizeException {
        // This rejects input with no room for an IV. A 12-byte input passes this check but carries
        // no tag, so doFinal then fails.
        if (ciphertext.length < IV_SIZE) {
            throw new BadPaddingException("ciphertext too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, ciphertext, 0, IV_SIZE));
        cipher.updateAAD(associatedData);
        // doFinal checks the tag over the bytes after the IV. It throws AEADBadTagException, a
        // BadPaddingException, when the key, the bytes or the associated data differ from
        // encryption.
        return cipher.doFinal(ciphertext, IV_SIZE, ciphertext.length - IV_SIZE);
    }
}
