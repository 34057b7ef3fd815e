package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** The extras a view model is created with: those of its owner. */
public final class ModelExtras extends CreationExtras {
    public final CreationExtras source;

    public ModelExtras(CreationExtras source) {
        this.source = source;
    }

    @Override
    public <T> T get(CreationExtras.Key<T> key) {
        return source.get(key);
    }
}
