package unnamed;

import com.peldera.spicycrab.MainActivity;

/** The owner of the state that an activity keeps across configuration changes. */
public final class RetainedComponentManager {
    public final BaseActivity owner;
    public final MainActivity activity;

    public RetainedComponentManager(MainActivity activity) {
        this.owner = activity;
        this.activity = activity;
    }
}
