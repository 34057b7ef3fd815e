package unnamed

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.peldera.spicycrab.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeightScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun anAddedWeightShowsInTheHistory() {
        compose.onNodeWithText("Weight").performClick()
        compose.onNodeWithContentDescription("Add weight").performClick()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("72.4")
        compose.onNodeWithText("Save").performClick()
        // The history row shows the weight alone (the summary above reads "Latest: 72.4 kg").
        compose.waitUntil(5_000) { compose.onAllNodesWithText("72.4 kg").fetchSemanticsNodes().isNotEmpty() }
    }
}
