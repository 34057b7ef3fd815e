package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.coroutines.Continuation;

/** The suspend function t whose state machine is SuspendStateMachine, and the cached Outlined.Edit icon. */
public final class ek {
    private ek() {
    }

    /** The lazily built Outlined.Edit icon (ComposeContentLambda case 8). */
    public static ImageVector E;

    /** Not implemented: nothing calls it. */
    public static Object t(Object first, Object second, Continuation continuation) {
        throw new UnsupportedOperationException("ek.t is not implemented");
    }
}
