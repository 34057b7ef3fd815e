package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.peldera.spicycrab.MainActivity
import com.peldera.spicycrab.network.NutritionApi
import com.peldera.spicycrab.standin.ChatCompletionsServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FoodScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    private fun waitFor(text: String, substring: Boolean = false) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    private fun typeManualEntry() {
        compose.onNodeWithText("Food").performClick()
        compose.onNodeWithContentDescription("Add manually").performClick()
        field("Name").performTextInput("Oat bowl")
        field("Calories (kcal)").performTextInput("350")
    }

    @Test
    fun aManualEntryShowsItsCard() {
        typeManualEntry()
        compose.onNodeWithText("Save entry").performClick()
        waitFor("350 kcal", substring = true)
    }

    @Test
    fun aPresetIsLoggedFromThePresets() {
        typeManualEntry()
        compose.onNodeWithText("Save as preset").performClick()
        compose.onNodeWithText("Cancel").performClick()
        // The chip's own click: under Robolectric's narrow text its centre lies on the delete button.
        compose.onNode(hasText("Oat bowl") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitFor("350 kcal", substring = true)
    }

    @Test
    fun aTextEstimateThroughTheServiceIsSavedToTheList() {
        val server = ChatCompletionsServer.start(0)
        try {
            compose.activity.settingsStore.prefs.edit()
                .putString(NutritionApi.BASE_URL_KEY, "http://localhost:${server.address.port}/api/v1").commit()
            compose.onNodeWithText("Settings").performClick()
            field("API key").performScrollTo().performTextInput("sk-test")
            compose.onNodeWithText("Save").performScrollTo().performClick()
            waitFor("An API key is saved")
            compose.onNodeWithText("Food").performClick()
            compose.onNodeWithContentDescription("Describe by text").performClick()
            field("Comment").performTextInput("200 g rice and 2 eggs")
            compose.onNodeWithText("Analyze").performClick()
            waitFor("Retry with a stronger model")
            compose.onNodeWithText("Save").performScrollTo().performClick()
            waitFor("415 kcal", substring = true)
        } finally {
            server.stop(0)
        }
    }
}
