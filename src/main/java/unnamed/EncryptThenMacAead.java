/*
 * Authenticated encryption that combines a cipher and a MAC in encrypt-then-MAC order. encrypt
 * writes a fresh random IV followed by the cipher output, then appends a tag computed over the
 * associated data, the IV-plus-ciphertext, and the associated data's bit length. decrypt splits
 * the tag off the end, rebuilds the same MAC input, checks the tag, and only then runs the cipher
 * in reverse. The output layout is IV, ciphertext, tag; decrypt splits it using tagSize, so
 * tagSize must equal the MAC's tag length.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class EncryptThenMacAead implements Aead {
    public final IndCpaCipher streamCipher;
    public final Mac macPrimitive;
    public final int tagSize;

    public EncryptThenMacAead(IndCpaCipher streamCipher, Mac macPrimitive, int tagSize) {
        this.streamCipher = streamCipher;
        this.macPrimitive = macPrimitive;
        this.tagSize = tagSize;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        IndCpaCipher cipher = this.streamCipher;
        cipher.getClass();
        int length = plaintext.length;
        int ivSize = cipher.b;
        int maxLength = Integer.MAX_VALUE - ivSize;
        // This rejects lengths whose sum with the IV would overflow an int; with a 16-byte IV the
        // limit is 2147483631.
        if (length > maxLength) {
            throw new GeneralSecurityException("plaintext length can not exceed " + maxLength);
        }
        byte[] ciphertext = new byte[plaintext.length + ivSize];
        // A new random IV is drawn on every call and placed in front of the ciphertext, where
        // decrypt reads it back.
        byte[] iv = RandomUtils.randomBytes(ivSize);
        System.arraycopy(iv, 0, ciphertext, 0, ivSize);
        cipher.a(plaintext, 0, plaintext.length, ciphertext, cipher.b, iv, true);
        // Null associated data is treated as empty here and in decrypt, so both sides compute the
        // same MAC input.
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        byte[][] output = new byte[2][];
        byte[][] macInput = new byte[3][];
        ByteBuffer buffer = ByteBuffer.allocate(8);
        // The length field ties the tag to where the associated data ends; for example, 5 bytes of
        // associated data give the value 40.
        int associatedLength = associatedData.length;
        macInput[0] = associatedData;
        macInput[1] = ciphertext;
        // Associated data length in bits, as an 8-byte big-endian value.
        macInput[2] = Arrays.copyOf(buffer.putLong(associatedLength * 8L).array(), 8);
        output[0] = ciphertext;
        byte[] macData = Bytes.concat(macInput);
        output[1] = this.macPrimitive.computeMac(macData);
        return Bytes.concat(output);
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) {
        int length = ciphertext.length;
        int tagSize = this.tagSize;
        // Input shorter than tagSize, or whose remainder is shorter than the IV, fails with
        // "ciphertext too short".
        if (length >= tagSize) {
            byte[] payload = Arrays.copyOfRange(ciphertext, 0, ciphertext.length - tagSize);
            byte[] tag = Arrays.copyOfRange(ciphertext, ciphertext.length - tagSize, ciphertext.length);
            if (associatedData == null) {
                associatedData = new byte[0];
            }
            byte[][] macInput = new byte[3][];
            ByteBuffer buffer = ByteBuffer.allocate(8);
            int associatedLength = associatedData.length;
            macInput[0] = associatedData;
            macInput[1] = payload;
            macInput[2] = Arrays.copyOf(buffer.putLong(associatedLength * 8L).array(), 8);
            byte[] macData = Bytes.concat(macInput);
            // The tag is checked before any decryption, against the same three-part input that
            // encrypt used.
            this.macPrimitive.verifyMac(tag, macData);
            IndCpaCipher cipher = this.streamCipher;
            cipher.getClass();
            int payloadLength = payload.length;
            int ivSize = cipher.b;
            if (payloadLength >= ivSize) {
                byte[] iv = new byte[ivSize];
                System.arraycopy(payload, 0, iv, 0, ivSize);
                int fullLength = payload.length;
                int offset = cipher.b;
                // The plaintext is whatever follows the IV; for example, a 40-byte payload with a
                // 16-byte IV decrypts 24 bytes.
                byte[] plaintext = new byte[fullLength - offset];
                cipher.a(payload, offset, payload.length - offset, plaintext, 0, iv, false);
                return plaintext;
            }
            Throwers.generalSecurity("ciphertext too short");
            return null;
        }
        Throwers.generalSecurity("ciphertext too short");
        return null;
    }
}
