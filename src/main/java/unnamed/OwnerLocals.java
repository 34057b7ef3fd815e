/*
 * Reads the ViewModelStoreOwner provided to the current composition, for callers that hold only a
 * Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/** LocalViewModelStoreOwner.current (null when none is provided). */
public final class OwnerLocals {
    private OwnerLocals() {}

    public static ViewModelStoreOwner currentOwner(Composer composer) {
        // The 6 is the changed mask handed to the composable getter.
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
    }
}
