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
}
