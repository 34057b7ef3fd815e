package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.coroutines.Continuation;

/** Obfuscated holder of the suspend function t whose state machine is SuspendStateMachine. */
public final class ek {
    private ek() {
    }

    /** The lazily built Outlined.Edit icon (ComposeContentLambda case 8). */
    public static ImageVector E;

    /** Its body is not in the tree. */
    public static Object t(Object first, Object second, Continuation continuation) {
        throw new UnsupportedOperationException("the body of ek.t is not in the tree");
    }
}
