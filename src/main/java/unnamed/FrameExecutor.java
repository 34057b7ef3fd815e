/*
 * Runs each submitted Runnable on a later display frame by wrapping it in a FrameCallbackRunnable
 * and posting that wrapper to the Choreographer given at construction.
 */
package unnamed;

import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class FrameExecutor implements Executor {
    public final Choreographer choreographer;

    public FrameExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public final void execute(Runnable command) {
        FrameCallbackRunnable frameCallbackRunnable = new FrameCallbackRunnable(command);
        choreographer.postFrameCallback(frameCallbackRunnable);
    }
}
