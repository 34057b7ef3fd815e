package unnamed;

import kotlin.jvm.functions.Function0;

/** The node of CallbackNodeElement (obfuscated name): Z is its callback. */
public final class q04 extends xj2 {
    public Function0 Z;

    public q04(Function0 callback) {
        this.Z = callback;
    }
}
