/*
 * Fills the main activity's injected fields once its context is available, reaching the
 * application-wide component through the activity's own component.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldera.spicycrab.MainActivity;

/** Hands the activity its services from the application's container once its context is ready. */
public final class InjectionListener implements OnContextAvailableListener {
    public final MainActivity activity;

    public InjectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before any field is assigned, so a repeat callback does nothing and the
        // fields are filled at most once per activity.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        AppComponentImpl app = ((ActivityComponentImpl) activity.component()).singletonComponent;
        activity.fastingSessionController = app.getFastingSessionController();
        activity.settingsStore = app.getSettingsStore();
        activity.workoutSessionManager = app.getWorkoutSessionManager();
    }
}
