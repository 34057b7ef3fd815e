package unnamed;

/** Tink's IndCpaCipher (AES-CTR): b is the IV size; a runs the cipher over input into output with the IV. */
public abstract class IndCpaCipher {
    public int b;

    public abstract void a(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset, byte[] iv,
            boolean encrypt);
}
