package unnamed;

import android.util.Log;

/** The loggers of the library code. */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    /** WorkManager's Logger.get(): log is its error. */
    public static Logger get() {
        return INSTANCE;
    }

    public void log(String tag, String message, Throwable throwable) {
        androidx.work.Logger.get().error(tag, message, throwable);
    }

    /** CameraX's Logger.e. */
    public static void error(String message) {
        Log.e("CameraX", message);
    }
}
