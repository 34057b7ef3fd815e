package unnamed;

import androidx.lifecycle.ViewModel;

/** The state an activity keeps across configuration changes. */
public final class RetainedComponentModel extends ViewModel {
    public final HandleHolder handleHolder = new HandleHolder();
}
