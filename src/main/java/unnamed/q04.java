package unnamed;

/** The node of CallbackNodeElement (obfuscated name): Z is its callback. */
public final class q04 extends xj2 {
    public hf1 Z;

    public q04(hf1 callback) {
        this.Z = callback;
    }
}
