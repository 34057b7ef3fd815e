package unnamed;

import android.view.Choreographer;

/** A frame callback that runs its command on the frame. */
public final class FrameCallbackRunnable implements Choreographer.FrameCallback {
    public final Runnable command;

    public FrameCallbackRunnable(Runnable command) {
        this.command = command;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        command.run();
    }
}
