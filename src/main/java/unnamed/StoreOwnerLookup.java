package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

/** The view model store owner of a view tree. */
public final class StoreOwnerLookup {
    private StoreOwnerLookup() {
    }

    public static ViewModelStoreOwner find(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }
}
