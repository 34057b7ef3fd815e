/*
 * Renders two Java-written composables under AppTheme in a Robolectric-built activity. It reads
 * back the style each text was actually laid out with, to check that a label keeps the theme's
 * error colour and that a passed TextStyle survives.
 */
package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Java-written composables through the adapter: a `$default` mask marks parameters by their position in the composable. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h1000dp")
class ComposeAdapterTest {
    /**
     * This empty rule is used because setContent is called on an activity that Robolectric builds
     * itself.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun styleOf(text: String): TextStyle {
        val results = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult appends one result per laid-out text to the list. single() then
        // fails if the node produced none or several.
        rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(results) }
        return results.single().layoutInput.style
    }

    @Test
    fun javaTextCallsKeepTheirColourAndStyle() {
        var error = Color.Unspecified
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AppTheme {
                // colorScheme can only be read inside composition, so the theme's error colour is
                // captured there and compared once setContent returns.
                error = MaterialTheme.colorScheme.error
                Column {
                    // Invoked by hand with the row scope and the current composer. Its label is
                    // expected to read "Delete" in the error colour.
                    Row { ComposableContent(ButtonLabelComposable(8), false, 1).invoke(this, currentComposer, 0) }
                    // 131070: everything defaulted but the style, at the 18-parameter Text's index 17
                    TextHelper.showText("Styled", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyle(fontSize = 30.sp), currentComposer, 0, 0, 131070)
                }
            }
        }
        assertEquals(error, styleOf("Delete").color)
        assertEquals(30.sp, styleOf("Styled").fontSize)
    }
}
