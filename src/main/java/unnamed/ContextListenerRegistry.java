package unnamed;

import androidx.activity.contextaware.OnContextAvailableListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The activity once its context is available, and the listeners waiting for that moment. */
public final class ContextListenerRegistry {
    public volatile BaseActivity context;
    public final Set<OnContextAvailableListener> listeners = new CopyOnWriteArraySet<>();

    /** Called by the activity when its context becomes available. */
    public void dispatch(BaseActivity activity) {
        context = activity;
        for (OnContextAvailableListener listener : listeners) {
            listener.onContextAvailable(activity);
        }
    }
}
