package unnamed;

/**
 * The coroutine context calls of a job as an element (kotlinx.coroutines' Job.DefaultImpls). A job
 * here is not itself a ModifierChain, so removing it from or adding it to a context is left to the
 * coroutine library.
 */
public final class CoroutineOps {
    private CoroutineOps() {
    }

    public static ContextElement findElement(JobBase job, ContextKey key) {
        return key.equals(job.getKey()) ? job : null;
    }

    public static ModifierChain filter(JobBase job, ContextKey key) {
        throw new UnsupportedOperationException("a job as a context is the coroutine library's");
    }

    public static ModifierChain combine(JobBase job, ModifierChain context) {
        throw new UnsupportedOperationException("a job as a context is the coroutine library's");
    }
}
