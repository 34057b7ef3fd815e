/*
 * Drives MainActivity's fasting tab through the Compose test rule. One test starts and ends a fast
 * from the UI. The other edits a stored past fast so that its start moves to the previous day,
 * then checks that the elapsed time grows. Tabs are reached by clicking the clickable node that
 * carries the tab's string. waitFor polls the semantics tree for up to 10 seconds until some node
 * contains the text.
 */
package unnamed

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.peldera.spicycrab.MainActivity
import com.peldera.spicycrab.R
import com.peldera.spicycrab.SpicyCrabApp
import com.peldera.spicycrab.data.db.entities.FastSession
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FastingScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aFastStartedOnTheFastingTabRunsUntilItIsEnded() {
        val activity = compose.activity
        compose.onNode(hasText(activity.getString(R.string.nav_fasting)) and hasClickAction()).performClick()
        compose.onNodeWithText(activity.getString(R.string.fasting_start)).performClick()

        // Formatting with an empty argument leaves only the label's fixed text, so the running
        // timer is found whatever time it shows.
        waitFor(activity.getString(R.string.fasting_elapsed, ""))
        compose.onNodeWithText(activity.getString(R.string.fasting_remaining, ""), substring = true).assertExists()
        compose.onNodeWithText(activity.getString(R.string.fasting_end)).performClick()

        waitFor(activity.getString(R.string.fasting_start))
        compose.onNodeWithText(activity.getString(R.string.fasting_elapsed, ""), substring = true).assertDoesNotExist()
        // Once the fast has ended, the timer shows a reset value beginning with "0:00:0".
        compose.onNodeWithText("0:00:0", substring = true).assertExists()
    }

    @Test
    fun aPastFastsStartIsMovedToThePreviousDay() {
        // The 15th of last month exists in every month and always lies in the past.
        val day = LocalDate.now().minusMonths(1).withDayOfMonth(15)
        val start = day.atTime(20, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val fasts = ((compose.activity.application as SpicyCrabApp).component() as AppComponentImpl).fastSessionDao
        // It ends 12 hours after 20:00 and isn't completed, so its row shows "12:00:00".
        runBlocking { fasts.insert(FastSession(0, "SIXTEEN_EIGHT", 16 * 3600, 8 * 3600, start, start + 12 * 3_600_000L, false)) }
        compose.onNode(hasText(compose.activity.getString(R.string.nav_fasting)) and hasClickAction()).performClick()
        waitFor("12:00:00")
        // Clicking the duration opens the edit dialog for that fast.
        compose.onNodeWithText("12:00:00", substring = true).performClick()
        // Inside the dialog, the start's formatted date and time is the clickable field that opens
        // its time picker.
        compose.onNode(hasText(dateTimeFormat.format(day.atTime(20, 0))) and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        // The medium-style date opens the date picker.
        compose.onNodeWithText(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(day)).performClick()
        // material3's date picker names each day in full.
        val dateLabel = DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.getDefault())
        compose.onNodeWithText(dateLabel.format(day.minusDays(1))).performClick()
        // The date dialog lies over the time dialog: its OK comes last.
        compose.onAllNodesWithText("OK").onLast().performClick()
        // With the date dialog closed, the only OK left confirms the time dialog.
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText(compose.activity.getString(R.string.common_save)).performClick()
        // The start moves back a day while the end stays put, so the 12 hours grow to 12 + 24 =
        // 36.
        waitFor("36:00:00")
    }
}
