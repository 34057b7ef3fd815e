package unnamed

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.peldera.spicycrab.MainActivity
import com.peldera.spicycrab.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun text(id: Int) = compose.activity.getString(id)

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun writeTheDaysJournalNote() {
        compose.onNodeWithText(text(R.string.nav_home)).performClick()
        compose.onNodeWithText(text(R.string.home_add_journal_note)).performScrollTo().performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Slept well")
        compose.onNodeWithText(text(R.string.common_save)).performClick()
        compose.waitUntil(5_000) { shown("Slept well") }
        compose.onNodeWithText(text(R.string.home_edit_note)).performScrollTo().assertExists()
    }

    @Test
    fun pickAnotherDayAndStepBack() {
        // The 15th and 16th are in the month's grid only once (neighbouring months show 23-31 and 1-14).
        val day = LocalDate.now().withDayOfMonth(if (LocalDate.now().dayOfMonth == 15) 16 else 15)
        val header = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)
        compose.onNodeWithText(text(R.string.nav_home)).performClick()
        compose.onNodeWithText(day.dayOfMonth.toString()).performClick()
        compose.onNodeWithText(day.format(header)).assertExists()
        compose.onAllNodesWithText("<")[1].performScrollTo().performClick()
        compose.onNodeWithText(day.minusDays(1).format(header)).assertExists()
    }
}
