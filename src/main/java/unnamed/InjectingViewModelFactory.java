package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Creates the app's view models from the container; any other view model class goes to the
 * owner's default factory.
 */
public final class InjectingViewModelFactory extends ViewModelFactory {
    public final ViewModelKeys keys;
    public final ViewModelComponentBuilder builder;

    public InjectingViewModelFactory(ViewModelKeys keys, ViewModelFactory delegate, ViewModelComponentBuilder builder) {
        super(delegate);
        this.keys = keys;
        this.builder = builder;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        if (keys.contains(modelClass)) {
            return modelClass.cast(builder.create(modelClass));
        }
        return super.create(modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return create(modelClass, CreationExtras.Empty.INSTANCE);
    }
}
