package unnamed;

import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

/** The saved state registry owner of a view tree. */
public final class SavedStateOwnerLookup {
    private SavedStateOwnerLookup() {
    }

    public static SavedStateRegistryOwner find(View view) {
        return ViewTreeSavedStateRegistryOwner.get(view);
    }
}
