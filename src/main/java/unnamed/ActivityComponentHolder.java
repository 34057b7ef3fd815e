/*
 * Builds one ActivityComponentImpl per holder, on first use, from the application's container and
 * this activity's retained manager. Double-checked locking makes concurrent first calls share a
 * single build.
 */
package unnamed;

import com.peldera.spicycrab.MainActivity;

/** Holds the activity's container, built once from the application's container. */
public final class ActivityComponentHolder {
    public final MainActivity activity;
    public final RetainedComponentManager retainedManager;
    public HandleHolder handleHolder;
    private final Object componentLock = new Object();
    /**
     * volatile, so a thread that skips the lock sees a fully built component.
     */
    private volatile ActivityComponentImpl component;

    public ActivityComponentHolder(MainActivity activity) {
        this.activity = activity;
        this.retainedManager = new RetainedComponentManager(activity);
    }

    public ActivityComponentImpl component() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    // The application must implement ComponentOwner and hand out an
                    // AppComponentImpl; otherwise these casts throw ClassCastException.
                    AppComponentImpl app = (AppComponentImpl) ((ComponentOwner) activity.getApplication()).component();
                    component = new ActivityComponentImpl(app, retainedManager);
                }
            }
        }
        return component;
    }
}
