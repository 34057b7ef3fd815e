/*
 * Drives MainActivity's food and settings screens by their English labels. It covers manual
 * entries, presets, text estimates through a local chat-completions server, an unreadable answer
 * and portion scaling. field finds an editable node by its label, and waitFor polls up to 10
 * seconds for matching text. typeManualEntry opens the manual form with a name and 350 kcal, and
 * describe saves a key and base URL before asking for an estimate. Tests that start a server stop
 * it in finally, so its port is freed even when an assertion fails.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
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
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.AnnotatedString
import com.peldera.spicycrab.MainActivity
import com.peldera.spicycrab.network.NutritionApi
import com.peldera.spicycrab.standin.ChatCompletionsServer
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FoodScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * hasSetTextAction limits the match to text fields, so a button or card with the same text
     * isn't picked.
     */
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
        // Cancel closes the manual form, leaving the presets in view.
        compose.onNodeWithText("Cancel").performClick()
        // The chip's own click: under Robolectric's narrow text its centre lies on the delete button.
        compose.onNode(hasText("Oat bowl") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitFor("350 kcal", substring = true)
    }

    /** Saves an API key on Settings (and picks [model] there), then asks [baseUrl] for "200 g rice and 2 eggs". */
    private fun describe(baseUrl: String, model: String? = null) {
        // commit writes the base URL synchronously, before the UI reads it.
        compose.activity.settingsStore.prefs.edit().putString(NutritionApi.BASE_URL_KEY, baseUrl).commit()
        compose.onNodeWithText("Settings").performClick()
        // Settings may be taller than the screen, so each control is scrolled into view before it
        // is clicked.
        model?.let { compose.onNodeWithText(it).performScrollTo().performClick() }
        field("API key").performScrollTo().performTextInput("sk-test")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        // Waits for the confirmation that the key was stored before leaving Settings.
        waitFor("An API key is saved")
        compose.onNodeWithText("Food").performClick()
        compose.onNodeWithContentDescription("Describe by text").performClick()
        field("Comment").performTextInput("200 g rice and 2 eggs")
        compose.onNodeWithText("Analyze").performClick()
    }

    @Test
    fun aTextEstimateThroughTheServiceIsSavedToTheList() {
        val server = ChatCompletionsServer.start(0)
        try {
            describe("http://localhost:${server.address.port}/api/v1")
            // The retry offer shows that the estimate has arrived. The default model isn't the
            // strongest one, so it is offered.
            waitFor("Retry with a stronger model")
            compose.onNodeWithText("Save").performScrollTo().performClick()
            // The saved card shows the estimate's 415 kcal.
            waitFor("415 kcal", substring = true)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun anEstimatesAmountIsRetypedAndTheStrongestModelOffersNoRetry() {
        val server = ChatCompletionsServer.start(0)
        try {
            // "Accurate" is picked in Settings, so no stronger model exists to offer a retry with.
            describe("http://localhost:${server.address.port}/api/v1", model = "Accurate")
            waitFor("Fiber (g)")
            val fiber = field("Fiber (g)").performScrollTo()
            fiber.performTextClearance()
            fiber.performTextInput("3")
            // Clearing and retyping must leave exactly "3", checked through the field's
            // EditableText.
            fiber.assert(SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("3")))
            compose.onNodeWithText("Retry with a stronger model").assertDoesNotExist()
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun anUnreadableAnswerSaysSo() {
        // Bound to loopback on a free port; backlog 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val body = "<html>busy</html>".toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            describe("http://localhost:${server.address.port}/api/v1")
            // The error names the ChatResponse type that failed to parse, not the status code.
            waitFor("ChatResponse", substring = true)
            compose.onNodeWithText("HTTP 200").assertDoesNotExist()
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aCommaAmountIsScaledWithThePortion() {
        typeManualEntry()
        // 400 g is the portion that gets halved below.
        field("Grams").performTextInput("400")
        compose.onNodeWithText("Save entry").performClick()
        waitFor("350 kcal", substring = true)
        compose.onNodeWithText("Oat bowl").performClick()
        // "1,5" is entered with a comma and read as 1.5.
        field("Fiber (g)").performScrollTo().performTextReplacement("1,5")
        compose.onNodeWithText("Adjust portion").performScrollTo().performClick()
        field("New grams").performTextReplacement("200")
        // Going from 400 g to 200 g scales every value by 0.5: 350 kcal becomes 175.0 and 1.5 g
        // fiber becomes 0.75, shown as 0.8.
        compose.onNodeWithText("Apply").performClick()
        field("Fiber (g)").assert(hasText("0.8"))
        field("Calories (kcal)").assert(hasText("175.0"))
    }
}
