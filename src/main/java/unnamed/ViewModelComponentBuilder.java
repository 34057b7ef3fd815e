/*
 * Holds the application-wide component and a retained component manager. create hands each class
 * straight to the singleton component's createViewModel, so the retained component is stored here
 * but never consulted.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/** Creates a view model of the app from the application's container. */
public final class ViewModelComponentBuilder {
    public final AppComponentImpl singletonComponent;
    public final RetainedComponentManager retainedComponent;

    public ViewModelComponentBuilder(AppComponentImpl singletonComponent, RetainedComponentManager retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    public ViewModel create(Class<?> modelClass) {
        return singletonComponent.createViewModel(modelClass);
    }
}
