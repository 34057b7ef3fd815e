/*
 * Tests FoodEntryViewModel's flows for described meals, photos, manual entries, edits and presets.
 * It runs against a fresh AppComponentImpl and a local chat-completions server. setUp stores an
 * API key and points NutritionApi's base URL at the server's port, so analyze() sends its requests
 * there. tearDown stops the server, cancels the view model's scope and only then closes the
 * database. Results come from the view model's StateFlows through await, which idles the main
 * looper up to 1000 times, 10 ms apart, until its lambda returns non-null.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.peldera.spicycrab.R
import com.peldera.spicycrab.data.db.entities.FoodEntry
import com.peldera.spicycrab.network.NutritionApi
import com.peldera.spicycrab.standin.ChatCompletionsServer
import java.io.File
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FoodEntryViewModelTest {
  private val context = ApplicationProvider.getApplicationContext<Context>()
  private val app = AppComponentImpl(context)
  private val vm = app.createViewModel(FoodEntryViewModel::class.java) as FoodEntryViewModel
  /**
   * Port 0 lets the system pick a free port; address.port reads it back for the base URL.
   */
  private val server = ChatCompletionsServer.start(0)

  @Before
  fun setUp() {
    // commit writes synchronously, so the key and URL are in place before any test calls analyze.
    app.settingsStore.prefs.edit().putString("openrouter_api_key", "test-key")
      .putString(NutritionApi.BASE_URL_KEY, "http://localhost:${server.address.port}/api/v1").commit()
  }

  @After
  fun tearDown() {
    server.stop(0)
    // The view model's list flows stop before the database closes under them.
    vm.viewModelScope.cancel()
    app.database.close()
  }

  /**
   * The return inside repeat leaves await itself. Lambdas signal "not yet" by yielding null, often
   * through takeIf.
   */
  private fun <T : Any> await(value: () -> T?): T {
    repeat(1000) {
      shadowOf(Looper.getMainLooper()).idle()
      value()?.let { return it }
      Thread.sleep(10)
    }
    throw AssertionError("timed out")
  }

  private fun entry(name: String = "Soup", kcal: Double = 200.0) =
    FoodEntry(0, 0, 0, name, 300.0, kcal, 10.0, 20.0, 5.0, 3.0, "lunch", "", "")

  @Test
  fun describedMealIsEstimatedAndSaved() {
    vm.describeMeal()
    vm.onCommentChange("200 g rice and 2 eggs")
    vm.analyze()
    val estimate = await { vm.analysisState.value.nutrition }
    // The server's estimate for this comment comes to 415 kcal over two items.
    assertEquals(415.0, estimate.calories, 0.01)
    assertEquals(listOf("rice", "egg"), estimate.items.map { it.name })
    vm.saveEntry()
    val saved = await { vm.recentEntries.value.firstOrNull() }
    assertEquals(415.0, saved.kcal, 0.01)
    assertEquals(300.0, saved.grams, 0.01)
    assertEquals("200 g rice and 2 eggs", saved.comment)
    // With no model picked in settings, the default option's model name is recorded on the row.
    assertEquals(AiModels.defaultOption.modelName, saved.modelUsed)
    // After a save, the screen returns to HomeState.
    await { vm.screenState.value.takeIf { it == HomeState } }
  }

  @Test
  fun photoEntryKeepsItsImageUntilDeleted() {
    // Captures are only handled once proState is true, so the test waits for it first.
    await { vm.proState.value.takeIf { it } }
    val capture = File(context.cacheDir, "capture_1.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
    vm.onCaptured(capture)
    vm.onCommentChange("a banana")
    vm.analyze()
    assertEquals("Banana", await { vm.analysisState.value.nutrition }.name)
    vm.saveEntry()
    val saved = await { vm.recentEntries.value.firstOrNull() }
    val image = File(saved.imagePath!!)
    // Saving gives the entry its own image file at imagePath and removes the capture from the
    // cache.
    assertTrue(image.exists())
    assertFalse(capture.exists())
    vm.deleteEntry(saved)
    await { vm.recentEntries.value.takeIf { it.isEmpty() } }
    // The file goes after the row, so the emptied list can show before it is gone.
    await { true.takeIf { !image.exists() } }
  }

  @Test
  fun missingKeyAndDisabledAiFailWithoutARequest() {
    app.settingsStore.prefs.edit().remove("openrouter_api_key").commit()
    vm.describeMeal()
    vm.onCommentChange("pizza")
    vm.analyze()
    // Without a key, analyze stops with error_no_api_key.
    assertEquals(context.getString(R.string.error_no_api_key), await { vm.analysisState.value.error })
    app.settingsStore.prefs.edit().putString("openrouter_api_key", "test-key").commit()
    runBlocking { app.settingsStore.update { it.copy(aiEnabled = false) } }
    // The view model must see aiEnabled = false through proState before analyze, or the old value
    // would still apply.
    await { vm.proState.value.takeIf { !it } }
    vm.analyze()
    assertEquals(context.getString(R.string.error_ai_disabled), await { vm.analysisState.value.error })
    assertNull(vm.analysisState.value.nutrition)
    val capture = File(context.cacheDir, "capture_2.jpg").apply { writeBytes(byteArrayOf(-1, -40)) }
    vm.onCaptured(capture)
    // With AI off, a capture is discarded at once and the screen stays on HomeState.
    assertFalse(capture.exists())
    assertEquals(HomeState, vm.screenState.value)
  }

  @Test
  fun invalidEstimateIsRefused() {
    vm.describeMeal()
    vm.onEstimateChange(
      NutritionEstimate("Toast", -80.0, 3.0, 15.0, 1.0, 1.0, 1.0, 30.0, "1 slice", "", "m", emptyList(), emptyList(), ClarificationMode.NONE)
    )
    vm.saveEntry()
    assertEquals(context.getString(R.string.error_invalid_nutrition), vm.analysisState.value.error)
    // The repository refuses the same estimate on its own, by throwing IllegalArgumentException.
    val refused = runCatching { runBlocking { app.foodNutritionRepository.saveEstimatedEntry(vm.analysisState.value.nutrition!!, "", null) } }
    assertTrue(refused.exceptionOrNull() is IllegalArgumentException)
  }

  @Test
  fun manualEntryIsValidated() {
    vm.openManual()
    vm.saveManual(entry(name = " "))
    vm.saveManual(entry(kcal = Double.NaN))
    // A blank name and a NaN kcal are both refused. Once busy clears, the manual form is still
    // open.
    await { vm.busy.value.takeIf { !it } }
    assertTrue(vm.manualEntryOpen.value)
    vm.saveManual(entry())
    val saved = await { vm.recentEntries.value.singleOrNull() }
    // Manual entries are tagged with model "manual" and confidence "user".
    assertEquals("manual" to "user", saved.modelUsed to saved.confidence)
    // The helper passes 0 as the time, so saving fills in a real timestamp.
    assertTrue(saved.timestampEpoch > 0)
    assertFalse(vm.manualEntryOpen.value)
    vm.openEdit(saved)
    vm.saveEdit(saved.copy(kcal = -1.0))
    // A negative kcal leaves the edit open with its error set, and nothing is saved.
    assertEquals(context.getString(R.string.error_invalid_nutrition), vm.editingEntry.value!!.error)
    // A valid edit changes the entry in place: still one entry, same id and time.
    vm.saveEdit(saved.copy(kcal = 600.0))
    val edited = await { vm.recentEntries.value.singleOrNull()?.takeIf { it.kcal == 600.0 } }
    assertEquals(saved.id to saved.timestampEpoch, edited.id to edited.timestampEpoch)
  }

  @Test
  fun presetIsSavedLoggedAndDeleted() {
    // The preset is built from entry(), so logging it should reproduce its name and kcal as a food
    // entry.
    vm.saveAsPreset(entry(name = "Oat bowl", kcal = 350.0))
    val preset = await { vm.presets.value.firstOrNull() }
    assertEquals("Oat bowl" to 350.0, preset.name to preset.kcal)
    vm.logPreset(preset)
    val logged = await { vm.recentEntries.value.firstOrNull() }
    assertEquals("Oat bowl" to 350.0, logged.itemName to logged.kcal)
    vm.deletePreset(preset)
    await { vm.presets.value.takeIf { it.isEmpty() } }
  }
}
