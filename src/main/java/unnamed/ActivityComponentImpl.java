package unnamed;

/** The container of one activity: the application's container and the retained state. */
public final class ActivityComponentImpl implements ActivityEntryPoint {
    public final AppComponentImpl singletonComponent;
    public final RetainedComponentManager retainedComponent;

    public ActivityComponentImpl(AppComponentImpl singletonComponent, RetainedComponentManager retainedComponent) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelKeys viewModelKeys() {
        return singletonComponent.viewModelKeys();
    }
}
