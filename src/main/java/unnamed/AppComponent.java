package unnamed;

/** The application-wide container, as the application hands it out. */
public interface AppComponent {
}
