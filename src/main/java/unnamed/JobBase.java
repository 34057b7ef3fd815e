/*
 * Declares the Job operations the code calls on a coroutine job: start, join, cancel, state
 * checks, completion handlers and child attachment.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.DisposableHandle;

/** kotlinx.coroutines' Job, with invokeOnCompletion's three-argument form named invokeOnCompletionWith. */
public interface JobBase extends ContextElement {
    CancellationException getCancellationException();

    DisposableHandle invokeOnCompletion(CacheLookup handler);

    DisposableHandle invokeOnCompletionWith(boolean onCancelling, boolean invokeImmediately, CacheLookup handler);

    /**
     * Takes the caller's continuation in place of a suspend modifier, so Java callers can call it.
     */
    Object join(Continuation<? super Unit> continuation);

    boolean start();

    ChildHandle attachChild(AttachableJob child);

    void cancel(CancellationException cause);

    boolean isActive();

    boolean isCancelled();
}
