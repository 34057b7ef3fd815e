package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

/** Coroutine scope calls: coroutineScope { } with an explicit continuation. */
public final class FlowUtils {
    private FlowUtils() {
    }

    @SuppressWarnings("unchecked")
    public static Object runInScope(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
