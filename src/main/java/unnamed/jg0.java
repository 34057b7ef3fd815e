package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's ContinuationImpl under its recovered short name, whose invokeSuspend is {@code v}. */
public abstract class jg0 extends ContinuationImpl {
    public jg0(Continuation completion) {
        super(completion);
    }

    public abstract Object v(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return v(result);
    }
}
