package unnamed;

/** What an activity's container offers to the activity. */
public interface ActivityEntryPoint {
    ViewModelKeys viewModelKeys();
}
