package unnamed;

import kotlin.coroutines.Continuation;

/** Obfuscated holder of the suspend function t whose state machine is SuspendStateMachine. */
public final class ek {
    private ek() {
    }

    /** Its body is not in the tree. */
    public static Object t(Object first, Object second, Continuation continuation) {
        throw new UnsupportedOperationException("the body of ek.t is not in the tree");
    }
}
