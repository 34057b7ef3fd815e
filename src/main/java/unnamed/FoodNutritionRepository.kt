/*
 * Estimates nutrition through a remote API and persists food entries and meal presets. Photo and
 * text estimates both go through estimateNutrition, which checks the AI setting and a stored API
 * key before calling fetchNutritionEstimate; that method maps the API response into a
 * NutritionEstimate. Saving an estimate validates it, may copy the photo into app storage, and
 * inserts a FoodEntry, deleting the copied image if the insert fails. Manual, re-logged and
 * deleted entries go through the entry DAO, and a delete also removes the entry's image file.
 */
package unnamed

import android.content.Context
import android.util.Base64
import com.peldera.spicycrab.R
import com.peldera.spicycrab.data.db.entities.FoodEntry
import com.peldera.spicycrab.data.db.entities.MealPreset
import com.peldera.spicycrab.network.NutritionApi
import kotlinx.coroutines.flow.first
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException

class FoodNutritionRepository(
  private val foodEntryDao: FoodEntryDao,
  private val mealPresetDao: MealPresetDao,
  private val nutritionApi: NutritionApi,
  private val preferences: SettingsStore,
  private val settingsRepository: SettingsStore,
  private val context: Context
) {
  /**
   * Failures come back as a Result. Disabled AI or a missing key gives a localized
   * IllegalStateException without any network call, and errors from the fetch are captured by
   * runCatching.
   */
  suspend fun estimateNutrition(imageBase64: String?, description: String, model: String): Result<NutritionEstimate> {
    val settings = settingsRepository.settings.first()
    if (!settings.aiEnabled) {
      return Result.failure(IllegalStateException(context.getString(R.string.error_ai_disabled)))
    }
    // The key is read from the raw prefs of preferences, while the AI flag comes from the settings
    // flow of settingsRepository.
    val apiKey = preferences.prefs.getString("openrouter_api_key", null)
    if (apiKey == null) {
      return Result.failure(
        IllegalStateException(context.getString(R.string.error_no_api_key))
      )
    }
    val result = runCatching { fetchNutritionEstimate(apiKey, model, imageBase64, description) }
    val error = result.exceptionOrNull()
    // Cancellation must reach the caller instead of being reported as a failed estimate
    if (error is CancellationException) {
      throw error
    }
    return result
  }

  suspend fun estimateFromFile(file: File, prompt: String, model: String): Result<NutritionEstimate> {
    // The photo's bytes are sent base64-encoded.
    // A read error comes back as a failure result rather than being thrown.
    val imageBase64 = runCatching { Base64.encodeToString(file.readBytes(), Base64.NO_WRAP) }.getOrElse { return Result.failure(it) }
    return estimateNutrition(imageBase64 = imageBase64, description = prompt, model = model)
  }

  suspend fun estimateFromText(prompt: String, model: String): Result<NutritionEstimate> {
    return estimateNutrition(imageBase64 = null, description = prompt, model = model)
  }

  @Throws(IOException::class)
  suspend fun saveEstimatedEntry(estimate: NutritionEstimate, originalPrompt: String, tempImageFile: File?): FoodEntry {
    if (!NutritionValidator.isValidEstimate(estimate)) {
      val errorMsg = context.getString(R.string.error_invalid_nutrition)
      throw IllegalArgumentException(errorMsg)
    }

    var persistentImagePath: String? = null
    val settings = settingsRepository.settings.first()

    // The photo is kept only when the saveImages setting is on. Otherwise the temporary file is
    // left untouched and the entry gets no image path.
    if (settings.saveImages && tempImageFile != null) {
      val persistentFile = File(context.filesDir, "food_${System.currentTimeMillis()}.jpg")
      // Copy tempImageFile to persistentFile
      tempImageFile.copyTo(persistentFile, overwrite = true)
      persistentImagePath = persistentFile.absolutePath
    }

    // The copy happens before the insert. If the insert throws, onFailure removes the copied image
    // and getOrThrow rethrows the original exception.
    return runCatching {
      val now = System.currentTimeMillis()
      // A blank model name falls back to FoodDefaults.defaultCategory, and the estimate's serving
      // size is stored in the confidence field.
      val entry = FoodEntry(
        timestampEpoch = now,
        lastModifiedEpoch = now,
        itemName = estimate.name,
        kcal = estimate.calories,
        proteinG = estimate.protein,
        carbsG = estimate.carbs,
        fatG = estimate.fat,
        fiberG = estimate.fiber,
        grams = estimate.grams,
        comment = originalPrompt,
        modelUsed = estimate.modelName.ifBlank { FoodDefaults.defaultCategory },
        confidence = estimate.servingSize,
        imagePath = persistentImagePath
      )
      val insertedId = foodEntryDao.insert(entry)
      entry.copy(id = insertedId)
    }.onFailure {
      ImageUtils.deleteFile(context, persistentImagePath)
    }.getOrThrow()
  }

  suspend fun addManualEntry(entry: FoodEntry): FoodEntry {
    if (!NutritionValidator.isValidEntry(entry)) {
      throw IllegalArgumentException(context.getString(R.string.error_invalid_nutrition))
    }
    val now = System.currentTimeMillis()
    // A timestamp of zero or below counts as unset: timestampEpoch 0 becomes now, while a
    // positive, backdated time is kept.
    val timestamp = entry.timestampEpoch.takeIf { it > 0 } ?: now
    // The model and confidence fields are always overwritten, whatever the caller set.
    return insertEntry(
      entry.copy(
        timestampEpoch = timestamp,
        lastModifiedEpoch = now,
        modelUsed = "manual",
        confidence = "user"
      )
    )
  }

  suspend fun saveAsMealPreset(entry: FoodEntry, name: String): MealPreset {
    if (!NutritionValidator.isValidEntry(entry)) {
      throw IllegalArgumentException(context.getString(R.string.error_invalid_nutrition))
    }
    // A blank name falls back to the entry's item name, and the result is trimmed: name "  " with
    // itemName " Soup " gives "Soup".
    val normalizedName = name.ifBlank { entry.itemName }.trim()
    val preset = MealPreset(
      name = normalizedName,
      kcal = entry.kcal,
      proteinG = entry.proteinG,
      carbsG = entry.carbsG,
      fatG = entry.fatG,
      fiberG = entry.fiberG,
      grams = entry.grams,
      comment = entry.comment,
      createdEpoch = System.currentTimeMillis()
    )
    val id = mealPresetDao.insert(preset)
    return preset.copy(id = id)
  }

  suspend fun logEntryNow(entry: FoodEntry): FoodEntry {
    if (!NutritionValidator.isValidEntry(entry)) {
      throw IllegalArgumentException(context.getString(R.string.error_invalid_nutrition))
    }
    val now = System.currentTimeMillis()
    // A new entry, logged now; the photo stays with the original, whose delete removes it.
    return insertEntry(entry.copy(id = 0, timestampEpoch = now, lastModifiedEpoch = now, imagePath = null))
  }

  suspend fun deleteEntry(entry: FoodEntry) {
    // The row is deleted before the image file, so a failing row delete leaves the image in place.
    foodEntryDao.delete(entry)
    ImageUtils.deleteFile(context, entry.imagePath)
  }

  suspend fun insertEntry(entry: FoodEntry): FoodEntry {
    val insertedId = foodEntryDao.insert(entry)
    return entry.copy(id = insertedId)
  }

  suspend fun fetchNutritionEstimate(
    apiKey: String,
    model: String,
    imageBase64: String?,
    description: String
  ): NutritionEstimate {
    val settings = settingsRepository.settings.first()
    // The AI setting is checked again here, so a direct call also fails with IllegalStateException
    // when AI is disabled.
    check(settings.aiEnabled) { context.getString(R.string.error_ai_disabled) }
    // A failed API Result is rethrown here; estimateNutrition turns it back into a failure.
    val response = nutritionApi.estimate(
      apiKey,
      model,
      imageBase64,
      description
    ).getOrThrow()
    val items = response.items.map { dto ->
      FoodItem(
        name = dto.name,
        quantity = dto.quantity,
        calories = dto.calories,
        protein = dto.protein,
        carbs = dto.carbs,
        fat = dto.fat,
        fiber = dto.fiber
      )
    }
    // Tags are matched to DietaryTag names ignoring case and surrounding spaces, and unknown tags
    // are dropped. For example, " vegan " matches a VEGAN entry if one exists.
    val tags = response.tags.mapNotNull { tag ->
      DietaryTag.entries.firstOrNull { it.name.equals(tag.trim(), ignoreCase = true) }
    }
    // An unrecognized category falls back to ASK_USER.
    val category = ClarificationMode.entries.firstOrNull { it.name.equals(response.category.trim(), ignoreCase = true) }
      ?: ClarificationMode.ASK_USER
    // modelName records the requested model, not a name taken from the response.
    return NutritionEstimate(
      name = response.name,
      calories = response.calories,
      protein = response.protein,
      carbs = response.carbs,
      fat = response.fat,
      fiber = response.fiber,
      sugar = response.sugar,
      grams = response.grams,
      servingSize = response.servingSize,
      notes = response.notes,
      modelName = model,
      items = items,
      tags = tags,
      category = category
    )
  }
}
