package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** CreationExtras.Empty: the extras of a view model store owner that has no defaults. */
public final class EmptyExtras {
    private EmptyExtras() {
    }

    public static final CreationExtras EMPTY = CreationExtras.Empty.INSTANCE;
}
