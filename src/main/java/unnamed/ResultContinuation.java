/*
 * Resumes a suspended SuspendFunctionCall by storing the result, setting the top bit of label and
 * re-entering owner.invoke with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final SuspendFunctionCall owner;

    public ResultContinuation(SuspendFunctionCall suspendFunctionCall, Continuation continuation) {
        super(continuation);
        this.owner = suspendFunctionCall;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
