package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

/**
 * Helper class for managing keys in Android's KeyStore.
 *
 * This class encapsulates the various methods for interacting with Android's KeyStore. Key
 * creation is guarded by a global lock.
 */
public final class AndroidKeyStoreHelper {

    public static final Object lock = new Object();

    public KeyStore keyStore;

    /**
     * Any failure to open or load the keystore surfaces as IllegalStateException.
     */
    public AndroidKeyStoreHelper() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        try {
            this.keyStore = KeyStore.getInstance ("AndroidKeyStore");
            this.keyStore.load(null);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Synchronized per instance, since the retry path replaces keyStore.
     */
    public final synchronized boolean hasKey(String keyName) throws GeneralSecurityException {
        final String alias = KeyAliasUtils.alias(keyName);

        try {
            return keyStore.containsAlias(alias);
        } catch (NullPointerException e) {
            // The keystore may be temporarily unavailable: wait a short random time, reload it and retry once
            Log.w("hc", "Keystore is temporarily unavailable, wait, reinitialize Keystore and try again.");
            try {
                // Random wait of 0 to 39 ms. The final retry is not guarded, so a second failure
                // reaches the caller.
                int ms = (int) (Math.random() * 40 );
                try {
                    Thread.sleep(ms);
                } catch (InterruptedException ignored) {
                    // ignore interrupt
                }
                this.keyStore = KeyStore.getInstance("AndroidKeyStore");
                this.keyStore.load(null);
            } catch (IOException ioe) {
                throw new GeneralSecurityException(ioe);
            }
            return keyStore.containsAlias(alias);
        }
    }

    /**
     * Create a key with the provided key name if it does not already exist.
     * @param keyName Name of the key
     * @return true if the key was created, false if it already existed.
     */
    public static boolean createKeyIfMissing(
            String keyName)
            throws GeneralSecurityException, IOException {

        AndroidKeyStoreHelper helper = new AndroidKeyStoreHelper();
        // The static lock makes the check and the generation one step across all helper instances.
        // Two callers therefore cannot both generate the same key.
        synchronized (lock) {
            if (helper.hasKey(keyName)) {
                return false;
            }
            generateKey(keyName);
        }
        return true;
    }

    public final synchronized AesGcmCipher createCipher(String keyName)
            throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, UnrecoverableKeyException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException {
        // Built on this instance's current keyStore on every call.
        AesGcmCipher cipher = new AesGcmCipher(KeyAliasUtils.alias(keyName), keyStore);
        // Check that an encryption/decryption round trip returns the input
        byte[] data = RandomUtils.randomBytes(10);  // non-empty input
        byte[] aad = new byte[0];  // empty aad
        // aadData holds the ciphertext, not the aad.
        byte[] aadData = cipher.encrypt(data, aad);
        byte[] decrypted = cipher.decrypt(aadData, aad);
        if (!Arrays.equals(data, decrypted)) {
            throw new KeyStoreException("cannot use Android Keystore: "
                    + "encryption/decryption of non-empty message and empty aad returns an incorrect result");
        }
        return cipher;
    }

    /**
     * Unlike createKeyIfMissing, this neither checks for an existing alias nor takes the lock.
     */
    public static void generateKey(String keyName)
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException,
            NoSuchProviderException {

        String alias = KeyAliasUtils.alias(keyName);

        KeyGenerator keyGen = KeyGenerator.getInstance("AES", "AndroidKeyStore");

        // A 256-bit AES key held by AndroidKeyStore. It can only be used for GCM encryption and
        // decryption without padding.
        KeyGenParameterSpec spec =
                new KeyGenParameterSpec.Builder(
                        alias,
                        KeyProperties.PURPOSE_ENCRYPT
                                | KeyProperties.PURPOSE_DECRYPT)
                        .setKeySize(256)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build();

        keyGen.init(spec);
        keyGen.generateKey();
    }

}
