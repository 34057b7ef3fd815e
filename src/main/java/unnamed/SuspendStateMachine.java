/*
 * Holds the saved fields and label of a Kotlin coroutine continuation. invokeSuspend stores the
 * resumed value in result, sets the top bit of label and then calls body with this object as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public SuspendSavedState savedState;
    public SuspendSavedValue savedValue;
    public Object result;
    public int label;

    public SuspendStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Or-ing with Integer.MIN_VALUE sets only bit 31 and keeps the lower bits, so a label of 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return body(null, null, this);
    }

    /** The suspend function whose state machine this is. Not implemented: nothing calls it. */
    public static Object body(Object first, Object second, Continuation continuation) {
        throw new UnsupportedOperationException("SuspendStateMachine.body is not implemented");
    }
}
