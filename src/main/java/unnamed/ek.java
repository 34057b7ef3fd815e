package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.coroutines.Continuation;

/** The suspend function t whose state machine is SuspendStateMachine, and the cached Outlined.Edit icon. */
public final class ek {
    private ek() {
    }

    /** The lazily built Outlined.Edit icon (ComposeContentLambda case 8). */
    public static ImageVector E;

    /** Its body is not available here. */
    public static Object t(Object first, Object second, Continuation continuation) {
        throw new UnsupportedOperationException("the body of ek.t is not in the tree");
    }
}
