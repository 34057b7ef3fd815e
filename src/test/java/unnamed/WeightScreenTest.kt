/*
 * Compose UI tests launch MainActivity and check the weight screen's history. One test saves a
 * weight through the add dialog and waits for it to show. The other seeds two entries through the
 * DAO and checks that the "7 d" range chip leaves only the recent one listed.
 */
package unnamed

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import com.peldera.spicycrab.MainActivity
import com.peldera.spicycrab.SpicyCrabApp
import com.peldera.spicycrab.data.db.entities.WeightEntry
import kotlinx.coroutines.runBlocking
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
        // The first editable field takes the weight.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("72.4")
        compose.onNodeWithText("Save").performClick()
        // The history row shows the weight alone (the summary above reads "Latest: 72.4 kg").
        compose.waitUntil(5_000) { compose.onAllNodesWithText("72.4 kg").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theHistoryKeepsToTheChosenRange() {
        val dao = ((compose.activity.application as SpicyCrabApp).component() as AppComponentImpl).weightDao
        val now = System.currentTimeMillis()
        runBlocking {
            // One entry is 3 days back and one is 20 days back, at 86,400,000 ms per day. Only the
            // first falls inside the 7-day range.
            dao.insert(WeightEntry(0, now - 3 * 86_400_000L, now, 71.0, "", null))
            dao.insert(WeightEntry(0, now - 20 * 86_400_000L, now, 75.0, "", null))
        }
        compose.onNodeWithText("Weight").performClick()
        // The history below the chart is too short for both rows on the default screen: it shows the older one scrolled to.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("71.0 kg").fetchSemanticsNodes().isNotEmpty() }
        // Scrolls the history list to its second row.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(1)
        compose.onNodeWithText("75.0 kg").assertExists()
        compose.onNodeWithText("7 d").performClick()
        // After "7 d" is chosen, the 20-day-old entry disappears and the 3-day-old one stays.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("75.0 kg").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("71.0 kg").assertExists()
    }
}
