package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** ktor-io's ReaderJob and WriterJob: a job with the coroutine context calls of an element. */
public interface ChannelJob extends JobBase {
    Object fold(Function2 operation, Object initial);

    ContextElement get(ContextKey key);

    CoroutineContext minusKey(ContextKey key);

    CoroutineContext plus(CoroutineContext context);
}
