package unnamed;

import android.util.Log;

/** The library copies' loggers. */
public final class Logger {
    private Logger() {
    }

    /** CameraX's Logger.e. */
    public static void error(String message) {
        Log.e("CameraX", message);
    }
}
