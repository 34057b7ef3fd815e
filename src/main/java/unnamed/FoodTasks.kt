package unnamed

import com.peldera.spicycrab.data.db.entities.FoodEntry
import com.peldera.spicycrab.data.db.entities.MealPreset
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** A food view-model task, launched as the suspend lambda `(CoroutineScope) -> Unit` that it is. */
abstract class FoodTask : Function2<CoroutineScope, Continuation<Unit>, Any?> {
  override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
    suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

  abstract suspend fun run()

  /** Runs [block] with the view model busy, the failure's message going to [onError]. */
  protected suspend fun FoodEntryViewModel.busyWith(onError: (String) -> Unit = {}, block: suspend () -> Unit) {
    busy.value = true
    try {
      runCatching { block() }.onFailure { if (it is kotlinx.coroutines.CancellationException) throw it else onError(it.message ?: it.toString()) }
    } finally {
      busy.value = false
    }
  }
}

/** Kind 0 saves the edited entry and closes the edit dialog; kind 1 adds a manual entry and closes its dialog. */
class FoodEntrySaveTask(
  private val vm: FoodEntryViewModel, private val entry: FoodEntry, completion: Continuation<*>?, private val kind: Int,
) : FoodTask() {
  override suspend fun run() = when (kind) {
    0 -> vm.busyWith(vm::editError) { vm.foodEntryDao.update(entry.copy(lastModifiedEpoch = System.currentTimeMillis())); vm.editingEntry.value = null }
    else -> vm.busyWith { vm.repository.addManualEntry(entry); vm.manualEntryOpen.value = false }
  }
}

/** Kind 0 deletes the entry (and its photo) and closes the edit dialog; kind 1 saves the entry as a preset. */
class FoodEntryTask(
  private val vm: FoodEntryViewModel, private val entry: FoodEntry, completion: Continuation<*>?, private val kind: Int,
) : FoodTask() {
  override suspend fun run() = when (kind) {
    0 -> vm.busyWith(vm::editError) { vm.repository.deleteEntry(entry); vm.editingEntry.value = null }
    else -> vm.busyWith(vm::editError) { vm.repository.saveAsMealPreset(entry, entry.itemName) }
  }
}

/** Kind 0 deletes the preset; kind 1 logs it as a new entry, now. */
class MealPresetTask(
  private val vm: FoodEntryViewModel, private val preset: MealPreset, completion: Continuation<*>?, private val kind: Int,
) : FoodTask() {
  override suspend fun run() = when (kind) {
    0 -> vm.busyWith { vm.mealPresetDao.delete(preset) }
    else -> vm.busyWith {
      vm.repository.addManualEntry(
        FoodEntry(
          timestampEpoch = 0, lastModifiedEpoch = 0, itemName = preset.name, grams = preset.grams, kcal = preset.kcal,
          proteinG = preset.proteinG, carbsG = preset.carbsG, fatG = preset.fatG, fiberG = preset.fiberG,
          comment = preset.comment, modelUsed = "", confidence = "",
        )
      )
    }
  }
}

/**
 * Kind 8 re-analyses the edited entry (its photo, or the comment alone) and puts the estimate into
 * the edit dialog; kind 10 saves the reviewed estimate with its photo and goes back to the list.
 */
class SaveFoodTask private constructor(
  private val vm: FoodEntryViewModel, private val kind: Int, private val imagePath: String?, private val comment: String,
  private val editState: FoodEditorState?, private val estimate: NutritionEstimate?, private val file: File?,
) : FoodTask() {
  constructor(imagePath: String?, vm: FoodEntryViewModel, comment: String, editState: FoodEditorState, completion: Continuation<*>?, kind: Int) :
    this(vm, kind, imagePath, comment, editState, null, null)

  constructor(vm: FoodEntryViewModel, estimate: NutritionEstimate, file: File?, completion: Continuation<*>?, kind: Int) :
    this(vm, kind, null, "", null, estimate, file)

  override suspend fun run() {
    if (kind == 8) {
      val model = vm.selectedModel.value.modelName
      val result = if (imagePath != null) vm.repository.estimateFromFile(File(imagePath), comment, model)
      else vm.repository.estimateFromText(comment, model)
      val current = vm.editingEntry.value ?: return
      vm.editingEntry.value = result.fold(
        { e ->
          current.copy(
            entry = current.entry.copy(
              itemName = e.name, grams = e.grams, kcal = e.calories, proteinG = e.protein, carbsG = e.carbs,
              fatG = e.fat, fiberG = e.fiber, comment = comment, modelUsed = e.modelName,
            ),
            busy = false, estimate = e,
          )
        },
        { current.copy(busy = false, error = it.message) },
      )
    } else {
      vm.busyWith({ vm.analysisState.value = vm.analysisState.value.copy(error = it) }) {
        vm.repository.saveEstimatedEntry(estimate!!, vm.analysisState.value.comment, file)
        ImageUtils.discardImage(vm.context, file)
        vm.analysisState.value = AnalysisState()
        vm.screenState.value = HomeState
      }
    }
  }
}
