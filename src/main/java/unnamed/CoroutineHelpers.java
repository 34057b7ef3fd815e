/*
 * Java entry points for two Kotlin suspend calls that take the continuation as an ordinary
 * argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

/** kotlinx.coroutines' withContext and Kotlin's intercepted, called with an explicit continuation. */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    /**
     * Returns the block's result, or the suspended marker when withContext suspends, in which case
     * continuation is resumed later.
     */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /**
     * Wraps continuation with its context's interceptor, or returns it unchanged when the context
     * has none.
     */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
