package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's activity base: a ComponentActivity that tells its own context listeners when the
 * context is ready, and hands out its view model store, extras and factories.
 */
public class BaseActivity extends ComponentActivity {
    public final ContextListenerRegistry contextRegistry = new ContextListenerRegistry();
    public final Lazy<ViewModelFactory> defaultFactory = LazyKt.lazy(() -> new ViewModelFactory(platformDefaultFactory()));

    public BaseActivity() {
        addOnContextAvailableListener(context -> contextRegistry.dispatch(this));
    }

    private ViewModelProvider.Factory platformDefaultFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return defaultViewModelFactory();
    }

    public ViewModelFactory defaultViewModelFactory() {
        return defaultFactory.getValue();
    }

    public ModelStore modelStore() {
        return new ModelStore(getViewModelStore());
    }

    public ModelExtras defaultExtras() {
        return new ModelExtras(getDefaultViewModelCreationExtras());
    }
}
