/*
 * Forwards both create overloads, with and without CreationExtras, unchanged to the wrapped
 * factory. The created model, and any failure for a class the delegate cannot build, therefore
 * come from the delegate.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/** A view model factory that hands each request on to another factory. */
public class ViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegate;

    public ViewModelFactory(ViewModelProvider.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return delegate.create(modelClass);
    }

    /**
     * Without this override, the interface's default would call the one-argument create and the
     * extras would never reach the delegate.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return delegate.create(modelClass, extras);
    }
}
