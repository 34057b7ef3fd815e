package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

/** The lifecycle owner of a view tree. */
public final class LifecycleOwnerLookup {
    private LifecycleOwnerLookup() {
    }

    public static LifecycleOwner find(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }
}
