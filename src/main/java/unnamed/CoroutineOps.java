package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The coroutine context calls of a job as an element (kotlinx.coroutines' Job.DefaultImpls). A job
 * here is not itself a CoroutineContext, so removing it from or adding it to a context is left to the
 * coroutine library.
 */
public final class CoroutineOps {
    private CoroutineOps() {
    }

    public static ContextElement findElement(JobBase job, ContextKey key) {
        return key.equals(job.getKey()) ? job : null;
    }

    public static CoroutineContext filter(JobBase job, ContextKey key) {
        throw new UnsupportedOperationException("a job as a context is the coroutine library's");
    }

    public static CoroutineContext combine(JobBase job, CoroutineContext context) {
        throw new UnsupportedOperationException("a job as a context is the coroutine library's");
    }
}
