package unnamed;

import java.util.Set;

/** The view model classes that the container creates. */
public final class ViewModelKeys {
    public final Set<Class<?>> classes;

    public ViewModelKeys(Set<Class<?>> classes) {
        this.classes = classes;
    }

    public boolean contains(Class<?> modelClass) {
        return classes.contains(modelClass);
    }
}
