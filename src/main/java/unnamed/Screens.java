package unnamed;

/** The app's navigation routes: Home is the start; the others are the bottom tabs' destinations. */
public final class Screens {
    private Screens() {}

    public static final class Home {
        public static final String route = "home";
    }

    public static final class Fasting {
        public static final String route = "fasting";
    }

    public static final class Food {
        public static final String route = "food";
    }

    public static final class Weight {
        public static final String route = "weight";
    }

    public static final class Workout {
        public static final String route = "workout";
    }

    public static final class Settings {
        public static final String route = "settings";
    }
}
