package unnamed;

/** The creation extras an activity hands its retained state, while the activity lives. */
public final class HandleHolder {
    public ModelExtras extras;
    /** True: the holder serves an activity that extends ComponentActivity. */
    public boolean componentActivity = true;
}
