package unnamed;

/** The key of a job in a coroutine context (kotlinx.coroutines' Job.Key). */
public final class JobKey implements ContextKey {
    public static final JobKey KEY = new JobKey();

    private JobKey() {
    }
}
