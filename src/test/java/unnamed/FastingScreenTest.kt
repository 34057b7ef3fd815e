package unnamed

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.peldera.spicycrab.MainActivity
import com.peldera.spicycrab.R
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

        waitFor(activity.getString(R.string.fasting_elapsed, ""))
        compose.onNodeWithText(activity.getString(R.string.fasting_remaining, ""), substring = true).assertExists()
        compose.onNodeWithText(activity.getString(R.string.fasting_end)).performClick()

        waitFor(activity.getString(R.string.fasting_start))
        compose.onNodeWithText(activity.getString(R.string.fasting_elapsed, ""), substring = true).assertDoesNotExist()
        compose.onNodeWithText("0:00:0", substring = true).assertExists()
    }
}
