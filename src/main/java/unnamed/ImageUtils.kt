package unnamed

import android.content.Context
import java.io.File

/** Deletes food photos: a saved entry's image, or a capture that is not kept. */
object ImageUtils {
  @JvmStatic
  fun deleteFile(context: Context, path: String?) {
    if (path != null) File(path).delete()
  }

  /** ActionLambda's name: drops a capture the user may not analyse. */
  @JvmStatic
  fun discard(context: Context, file: File) = deleteFile(context, file.path)

  /** StateActionContinuation's name: drops the capture of a cancelled review (null: none). */
  @JvmStatic
  fun discardImage(context: Context, file: File?) = deleteFile(context, file?.path)
}
