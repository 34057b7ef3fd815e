package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldera.spicycrab.R
import com.peldera.spicycrab.data.db.entities.FoodEntry
import com.peldera.spicycrab.data.db.entities.MealPreset
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The food screen (FoodViewModel in UiHelpers): the day's entries and the presets, the edit and
 * manual-entry dialogs, and the AI estimate of a photo or a description (capture, review, save).
 */
class FoodEntryViewModel(
  @JvmField val context: Context,
  @JvmField val repository: FoodNutritionRepository,
  @JvmField val mealPresetDao: MealPresetDao,
  @JvmField val foodEntryDao: FoodEntryDao,
  settingsStore: SettingsStore,
) : ViewModel() {
  @JvmField val screenState = StateSlot<ScreenState>(HomeState)
  @JvmField val analysisState = StateSlot(AnalysisState())
  @JvmField val editingEntry = StateSlot<FoodEditorState?>(null)
  @JvmField val manualEntryOpen = StateSlot(false)
  @JvmField val busy = StateSlot(false)

  /** Today's entries, newest first. */
  @JvmField
  val recentEntries: StateFlow<List<FoodEntry>> = foodEntryDao.allEntries().map { entries ->
    val start = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    entries.filter { it.timestampEpoch >= start }
  }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

  @JvmField
  val presets: StateFlow<List<MealPreset>> = mealPresetDao.allPresets().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

  /** The AI model option the settings choose. */
  @JvmField
  val selectedModel: StateFlow<FormState> = settingsStore.settings.map { AiModels.select(it.aiModel, it.customAiModel) }
    .stateIn(viewModelScope, SharingStarted.Eagerly, AiModels.defaultOption)

  /** Whether the AI estimate is on (the settings' aiEnabled): a capture is reviewed only then. */
  @JvmField
  val proState: StateFlow<Boolean> = settingsStore.settings.map { it.aiEnabled }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

  /** The running estimate request, cancelled by a new one and by cancelAnalyze. */
  @JvmField var analysisJob: Job? = null

  // The same states under the names ActionLambda and NullaryActionLambda use.
  @JvmField val photoState = screenState
  @JvmField val imageState = screenState
  @JvmField val formState = analysisState
  @JvmField val formUiState = analysisState
  @JvmField val editorState = editingEntry
  @JvmField val messageState = editingEntry
  @JvmField val dialogVisible = manualEntryOpen
  @JvmField val formStateFlow = selectedModel

  /** The list's three actions: photo, description, manual entry. */
  fun startCapture() {
    screenState.value = CaptureState
  }

  fun describeMeal() {
    analysisState.value = AnalysisState()
    screenState.value = ReviewState(null)
  }

  fun openManual() {
    manualEntryOpen.value = true
  }

  /** The review screen's edits of the estimate. */
  fun onEstimateChange(estimate: NutritionEstimate) {
    analysisState.value = analysisState.value.copy(nutrition = estimate)
  }

  fun saveEdit(entry: FoodEntry) {
    if (!NutritionValidator.isValid(entry)) {
      editError(context.getString(R.string.error_invalid_nutrition))
    } else {
      launch(FoodEntrySaveTask(this, entry, null, 0))
    }
  }

  fun deleteEntry(entry: FoodEntry) {
    launch(FoodEntryTask(this, entry, null, 0))
  }

  /** Estimates the edited entry again from its photo, or from [comment] alone when it has none. */
  fun reanalyzeEdit(comment: String) {
    val state = editingEntry.value
    if (!proState.value || state == null) return
    val imagePath = state.entry.imagePath
    if (imagePath != null || comment.isNotBlank()) {
      editingEntry.value = state.copy(busy = true, estimate = null, error = null)
      analysisJob?.cancel()
      analysisJob = launch(SaveFoodTask(imagePath, this, comment, state, null, 8))
    }
  }

  fun saveAsPreset(entry: FoodEntry) {
    if (entry.itemName.isNotBlank()) launch(FoodEntryTask(this, entry, null, 1))
  }

  fun saveManual(entry: FoodEntry) {
    launch(FoodEntrySaveTask(this, entry, null, 1))
  }

  fun openEdit(entry: FoodEntry) {
    editingEntry.value = FoodEditorState(entry)
  }

  fun logPreset(preset: MealPreset) {
    launch(MealPresetTask(this, preset, null, 1))
  }

  fun deletePreset(preset: MealPreset) {
    launch(MealPresetTask(this, preset, null, 0))
  }

  fun onCaptured(file: File) {
    if (proState.value) {
      analysisState.value = AnalysisState()
      screenState.value = ReviewState(file)
    } else {
      ImageUtils.discard(context, file)
      screenState.value = HomeState
    }
  }

  fun onCommentChange(comment: String) {
    analysisState.value = analysisState.value.copy(comment = comment)
  }

  fun analyze() = submit(selectedModel.value.modelName)

  fun retryWithStrongerModel() {
    selectedModel.value.secondary?.let(::submit)
  }

  fun saveEntry() {
    val estimate = analysisState.value.nutrition ?: return
    if (!NutritionValidator.isValidEstimate(estimate)) {
      analysisState.value = analysisState.value.copy(error = context.getString(R.string.error_invalid_nutrition))
    } else {
      launch(SaveFoodTask(this, estimate, (screenState.value as? ReviewState)?.photo, null, 10))
    }
  }

  fun cancelAnalyze() {
    analysisJob?.cancel()
    ImageUtils.discardImage(context, (screenState.value as? ReviewState)?.photo)
    analysisState.value = AnalysisState()
    screenState.value = HomeState
  }

  fun dismissEdit() {
    editingEntry.value = null
  }

  fun dismissManual() {
    manualEntryOpen.value = false
  }

  fun onCaptureCancelled() {
    screenState.value = HomeState
  }

  /** Estimates the reviewed photo, or the comment alone, with [model]. */
  fun submit(model: String) {
    analysisJob?.cancel()
    val photo = (screenState.value as? ReviewState)?.photo
    val comment = analysisState.value.comment
    analysisState.value = analysisState.value.copy(loading = true, nutrition = null, error = null)
    analysisJob = viewModelScope.launch {
      val result = if (photo != null) repository.estimateFromFile(photo, comment, model) else repository.estimateFromText(comment, model)
      analysisState.value = analysisState.value.copy(loading = false, nutrition = result.getOrNull(), error = result.exceptionOrNull()?.message)
    }
  }

  fun editError(message: String?) {
    editingEntry.value = editingEntry.value?.copy(error = message)
  }

  @Suppress("UNCHECKED_CAST")
  private fun launch(task: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
    viewModelScope.launch(block = task as suspend CoroutineScope.() -> Unit)
}
