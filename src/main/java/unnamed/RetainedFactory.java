/*
 * Builds a new, empty RetainedComponentModel on every create call, whatever the kind, the owner
 * and the creation extras hold.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/** Creates the retained state model of an activity (case 0). */
public final class RetainedFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final Object owner;

    public RetainedFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // The cast throws ClassCastException unless the requested class is RetainedComponentModel
        // or one of its supertypes.
        return modelClass.cast(new RetainedComponentModel());
    }
}
