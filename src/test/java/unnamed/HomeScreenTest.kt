/*
 * Compose UI tests launch MainActivity under Robolectric and drive the home screen through its
 * visible texts. The tests write a journal note, pick a day in the calendar and step back a day,
 * and compare the day's food with the nutrition goals. Goals are typed on the settings screen and
 * waited for in the settings store. Food is added through the food screen, and a workout is
 * inserted straight into the DAO. Assertions on asynchronous updates poll with waitUntil, using
 * shown, which reports presence without throwing while a node is absent.
 */
package unnamed

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.peldera.spicycrab.MainActivity
import com.peldera.spicycrab.R
import com.peldera.spicycrab.SpicyCrabApp
import com.peldera.spicycrab.data.prefs.NutritionGoals
import com.peldera.spicycrab.data.db.entities.WorkoutSession
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = compose.activity.getString(id)

    /**
     * True when at least one node carries the exact text. It is safe to call repeatedly inside
     * waitUntil.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun writeTheDaysJournalNote() {
        compose.onNodeWithText(text(R.string.nav_home)).performClick()
        compose.onNodeWithText(text(R.string.home_add_journal_note)).performScrollTo().performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Slept well")
        compose.onNodeWithText(text(R.string.common_save)).performClick()
        // The note is polled for up to 5 seconds before the edit button is required.
        compose.waitUntil(5_000) { shown("Slept well") }
        compose.onNodeWithText(text(R.string.home_edit_note)).performScrollTo().assertExists()
    }

    @Test
    fun pickAnotherDayAndStepBack() {
        // The 15th and 16th are in the month's grid only once (neighbouring months show 23-31 and 1-14).
        val day = LocalDate.now().withDayOfMonth(if (LocalDate.now().dayOfMonth == 15) 16 else 15)
        // The FULL localized format is the form the day's header is matched in.
        val header = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)
        compose.onNodeWithText(text(R.string.nav_home)).performClick()
        compose.onNodeWithText(day.dayOfMonth.toString()).performClick()
        // The calendar state loads off the main thread, so each day's header is waited for.
        compose.waitUntil(5_000) { shown(day.format(header)) }
        // Index 1 takes the second node labelled "<". The wait that follows shows it is the one
        // that moves the selected day back by one.
        compose.onAllNodesWithText("<")[1].performScrollTo().performClick()
        compose.waitUntil(5_000) { shown(day.minusDays(1).format(header)) }
    }

    @Test
    fun theDaysFoodIsShownAgainstTheGoalsAndAWorkoutRaisesTheTarget() {
        // Matches an editable node whose text includes the label and scrolls it into view.
        fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label)).performScrollTo()
        fun waitFor(text: String) = compose.waitUntil(5_000) { shown(text) }
        // The cast to AppComponentImpl exposes the DAOs and settings store behind the running app.
        val component = (compose.activity.application as SpicyCrabApp).component() as AppComponentImpl
        compose.onNodeWithText(text(R.string.nav_settings)).performClick()
        // The settings view model stores on the main looper, and each goal field writes all goals as
        // shown, so each field waits for the one before to be stored.
        fun stored(check: (NutritionGoals) -> Boolean) = compose.waitUntil(5_000) {
            // Each poll first runs the main looper's pending work, so the view model's writes
            // reach the store before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            check(runBlocking { component.settingsStore.settings.first() }.goals)
        }
        // Replacing the calories field with 1850 must be stored before the protein field is
        // edited.
        field("Calories (kcal)").performTextReplacement("1850")
        stored { it.kcal == 1850 }
        field("Protein (g)").performTextReplacement("135")
        stored { it.proteinG == 135 }
        compose.onNodeWithText(text(R.string.nav_food)).performClick()
        compose.onNodeWithContentDescription("Add manually").performClick()
        field("Name").performTextInput("Soup")
        field("Calories (kcal)").performTextInput("240")
        compose.onNodeWithText("Save entry").performClick()
        // Waits for the soup's entry to be listed before leaving the food screen.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("240 kcal", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text(R.string.nav_home)).performClick()
        // 240 is the soup just saved, and 1850 is the stored calorie goal.
        waitFor("Calories (kcal): 240 / 1850")
        compose.onNodeWithText("Protein (g): 0 / 135").assertExists()
        val now = System.currentTimeMillis()
        // The session has 3600 total seconds. It is inserted through the DAO rather than the UI,
        // and the wait below shows the home screen picks it up.
        runBlocking { component.workoutSessionDao.insert(WorkoutSession(0, "SIMPLE", now, now, 3600, 0, 3600, 0, "", now)) }
        // An hour of workout burns 250 kcal, which the day's target adds to the goal.
        waitFor("Calories (kcal): 240 / 2100")
    }
}
