package unnamed;

import android.util.Log;

/** Warnings of the library code. */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void warn(String message) {
        Log.w("Diagnostics", message);
    }
}
