/*
 * Feeds positions on one axis, with their times, to a Compose velocity tracker.
 */
package unnamed;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D;

/** Compose's VelocityTracker1D for one axis. */
public final class AxisTracker {
    /**
     * false: each point is an absolute position, not a change since the last one.
     */
    public final VelocityTracker1D tracker = new VelocityTracker1D(false);

    public void addPoint(float value, long timeMillis) {
        tracker.addDataPoint(timeMillis, value);
    }
}
