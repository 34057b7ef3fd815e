package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Looks up, or creates through the factory, the view model kept under a key in a store. */
public final class ModelProvider {
    public final ViewModelProvider provider;

    public ModelProvider(ModelStore store, ViewModelProvider.Factory factory, ModelExtras extras) {
        this.provider = new ViewModelProvider(store.store, factory, extras);
    }

    public ViewModel get(ClassRef modelClass, String key) {
        return provider.get(key, (Class<ViewModel>) modelClass.javaClass);
    }
}
