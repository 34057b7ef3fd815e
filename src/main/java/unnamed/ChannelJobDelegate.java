/*
 * Wraps a JobBase so it can act as a ChannelJob, forwarding every job-lifecycle call (start, join,
 * cancel, completion handlers, child attachment, state queries) unchanged to the wrapped job. The
 * coroutine-context operations get, minusKey and plus go through CoroutineOps with the wrapped job
 * as the receiver rather than this wrapper. getKey reports JobKey.KEY, so the wrapper is keyed
 * like a job.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.DisposableHandle;

import java.util.concurrent.CancellationException;

public final class ChannelJobDelegate implements ChannelJob {
    public final JobBase job;
    public final JobContext context;

    public ChannelJobDelegate(JobBase job, JobContext context) {
        this.job = job;
        this.context = context;
    }

    @Override
    public final Object fold(Function2 operation, Object initial) {
        return operation.invoke(initial, this.job);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        // getClass() is called only to throw a NullPointerException on a null key before the
        // lookup; minusKey and plus make the same check on their arguments.
        key.getClass();
        return CoroutineOps.findElement(this.job, key);
    }

    @Override
    public final CancellationException getCancellationException() {
        return this.job.getCancellationException();
    }

    @Override
    public final DisposableHandle invokeOnCompletion(CacheLookup cacheLookup) {
        return this.job.invokeOnCompletion(cacheLookup);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        key.getClass();
        return CoroutineOps.filter(this.job, key);
    }

    @Override
    public final Object join(Continuation<? super Unit> continuation) {
        return this.job.join(continuation);
    }

    @Override
    public final boolean start() {
        return this.job.start();
    }

    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        other.getClass();
        return CoroutineOps.combine(this.job, other);
    }

    @Override
    public final ChildHandle attachChild(AttachableJob child) {
        return this.job.attachChild(child);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        this.job.cancel(cancellationException);
    }

    @Override
    public final DisposableHandle invokeOnCompletionWith(boolean onCancel, boolean immediate, CacheLookup cacheLookup) {
        return this.job.invokeOnCompletionWith(onCancel, immediate, cacheLookup);
    }

    @Override
    public final ContextKey getKey() {
        return JobKey.KEY;
    }

    @Override
    public final boolean isActive() {
        return this.job.isActive();
    }

    @Override
    public final boolean isCancelled() {
        return this.job.isCancelled();
    }

    @Override
    public final String toString() {
        return "ChannelJob[" + this.job + "]";
    }
}
