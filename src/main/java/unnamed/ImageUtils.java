package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;

import java.io.File;

/** Food photo deletes, kotlinx.serialization's JSON error message and a composable of ComposeContentLambda. */
public final class ImageUtils {
    private ImageUtils() {
    }

    /**
     * The composable that ComposeContentLambda case 14 calls with a null argument. It has no body
     * here, and nothing constructs that case.
     */
    public static void e(Object value, Composer composer, int changed) {
        throw new UnsupportedOperationException("ImageUtils.e is not implemented");
    }

    /** Deletes a food photo: a saved entry's image (path null: none). */
    public static void deleteFile(Context context, String path) {
        if (path != null) {
            new File(path).delete();
        }
    }

    /** ActionLambda's name: drops a capture the user may not analyse. */
    public static void discard(Context context, File file) {
        deleteFile(context, file.getPath());
    }

    /** NullaryActionLambda's name: drops the capture of a cancelled review (null: none). */
    public static void discardImage(Context context, File file) {
        deleteFile(context, file == null ? null : file.getPath());
    }

    /** RestoreBackup's name: drops the photo of an entry that a restore removed. */
    public static void deleteImage(Context context, String path) {
        deleteFile(context, path);
    }

    /** kotlinx.serialization's JSON error message: the message, at an offset when one is known (not -1). */
    public static String formatMessage(int offset, String message, Object path, Object input, Object hint) {
        return offset >= 0 ? "Unexpected JSON token at offset " + offset + ": " + message : message;
    }
}
