package unnamed;

/** Tink's IndCpaCipher (AES-CTR) under its recovered short name: b is the IV size, a runs the cipher. */
public abstract class f5 {
    public int b;

    public abstract void a(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset, byte[] iv,
            boolean encrypt);
}
