package unnamed

import com.peldera.spicycrab.data.db.entities.FoodEntry
import java.io.File

/** What the food screen shows: the list, the camera, or the review of an estimate. */
sealed interface ScreenState

/** The day's entries and the presets. */
object HomeState : ScreenState

/** The camera. */
object CaptureState : ScreenState

/** The review of a photo, or of a description alone (photo null). */
data class ReviewState(@JvmField val photo: File?) : ScreenState

/**
 * The review screen's analysis: the user's comment, whether a request runs, the estimate that came
 * back (edited in place) and the last error.
 */
data class AnalysisState(
  @JvmField val comment: String = "",
  @JvmField val loading: Boolean = false,
  @JvmField val nutrition: NutritionEstimate? = null,
  @JvmField val error: String? = null,
) {
  /** AnalysisState() in the form the Java lambdas call: every field at its default. */
  constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()

  companion object {
    /** copy in the form the Java lambdas call: bit i of [keep] keeps field i. */
    @JvmStatic
    fun copy(s: AnalysisState, comment: String?, loading: Boolean, nutrition: NutritionEstimate?, error: String?, keep: Int) =
      AnalysisState(
        if (keep and 1 != 0) s.comment else comment!!, if (keep and 2 != 0) s.loading else loading,
        if (keep and 4 != 0) s.nutrition else nutrition, if (keep and 8 != 0) s.error else error,
      )
  }
}

/** The edit dialog: the entry as edited, whether a re-analysis runs, its estimate and the last error. */
data class FoodEditorState(
  @JvmField val entry: FoodEntry,
  @JvmField val busy: Boolean = false,
  @JvmField val estimate: NutritionEstimate? = null,
  @JvmField val error: String? = null,
) {
  /** FoodEditorState(entry) in the form the Java lambdas call. */
  constructor(entry: FoodEntry, @Suppress("UNUSED_PARAMETER") unused: Long, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(entry)

  companion object {
    /** copy in the form the Java lambdas call: bit i of [keep] keeps field i (bit 0, the entry, always). */
    @JvmStatic
    fun copy(s: FoodEditorState, busy: Boolean, estimate: NutritionEstimate?, error: String?, keep: Int) =
      FoodEditorState(
        s.entry, if (keep and 2 != 0) s.busy else busy,
        if (keep and 4 != 0) s.estimate else estimate, if (keep and 8 != 0) s.error else error,
      )
  }
}
