package unnamed;

/** Something that owns a container of the app's objects: the application or an activity. */
public interface ComponentOwner {
    Object component();
}
