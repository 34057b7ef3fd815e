/*
 * Wraps a ListenableFuture and forwards every Future call and addListener to it, or builds its own
 * delegate when constructed without one.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ForwardingFuture implements ListenableFuture {
    public final ListenableFuture delegate;
    public ListenerRecord listener;

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public boolean cancel(boolean z) {
        return this.delegate.cancel(z);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    public ForwardingFuture(ListenableFuture listenableFuture) {
        // A null delegate is rejected with NullPointerException at construction.
        listenableFuture.getClass();
        this.delegate = listenableFuture;
    }

    @Override
    public Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }

    public ForwardingFuture() {
        // With no argument, the delegate comes from FutureUtils.create and is given a reference to
        // this wrapper through FutureChainResolver.
        this.delegate = FutureUtils.create(new FutureChainResolver(18, this));
    }

    /**
     * Returns the argument itself when it is already a ForwardingFuture, so wrapping never nests;
     * any other future gets a new wrapper.
     */
    public static ForwardingFuture wrap(ListenableFuture listenableFuture) {
        return listenableFuture instanceof ForwardingFuture ? (ForwardingFuture) listenableFuture : new ForwardingFuture(listenableFuture);
    }
}
