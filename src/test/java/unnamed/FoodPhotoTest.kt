/*
 * Goes from MainActivity's food tab to the photo screen and presses the capture button. It then
 * checks that exactly one capture_<digits>.jpg lands in the cache directory and that the review
 * opens with its comment field. The Analyze text appearing is taken as the sign that the review is
 * shown.
 */
package unnamed

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.peldera.spicycrab.MainActivity
import com.peldera.spicycrab.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FoodPhotoTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun theShutterWritesAPictureThatTheReviewShows() {
        val activity = compose.activity
        compose.onNode(hasText(activity.getString(R.string.nav_food)) and hasClickAction()).performClick()
        // useUnmergedTree finds the label even though its text sits inside a merged button node.
        compose.onNodeWithText(activity.getString(R.string.food_analyze_photo), useUnmergedTree = true).performClick()
        compose.onNodeWithText(activity.getString(R.string.food_capture)).performClick()

        val analyze = activity.getString(R.string.food_analyze)
        compose.waitUntil(10_000) { compose.onAllNodesWithText(analyze).fetchSemanticsNodes().isNotEmpty() }
        // Only files named like captures are counted, so other cache files don't affect the total.
        val captures = activity.cacheDir.listFiles { file -> file.name.matches(Regex("capture_\\d+\\.jpg")) }!!
        assertEquals(1, captures.size)
        compose.onNodeWithText(activity.getString(R.string.label_comment)).assertExists()
    }
}
