/*
 * Lets code outside Kotlin's typed semantics DSL set Compose accessibility properties.
 * SemanticsReceiver wraps the receiver of a semantics block and writes any key with an untyped
 * value. SemanticsKeys holds the property keys to pass to it. SemanticsSetters sets roles and
 * live-region modes from integer codes, and the remaining properties through Compose's own
 * extension setters.
 */
package unnamed

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.AnnotatedString

/** The receiver of a semantics block (Compose's SemanticsPropertyReceiver). */
class SemanticsReceiver(@JvmField val receiver: SemanticsPropertyReceiver) {
    @Suppress("UNCHECKED_CAST")
    fun set(key: SemanticsPropertyKey<*>, value: Any?) {
        // Each AnnotatedText inside a List becomes its AnnotatedString, so list-valued keys such
        // as TEXT get Compose's element type; a value that is not a List is stored unchanged.
        val real = if (value is List<*>) value.map { if (it is AnnotatedText) it.text else it } else value
        // The cast drops the key's value type, so nothing here checks that the value fits the key.
        receiver[key as SemanticsPropertyKey<Any?>] = real
    }
}

/** A text for semantics (Compose's AnnotatedString). */
class AnnotatedText(text: String) {
    @JvmField val text = AnnotatedString(text)
}

object SemanticsKeys {
    /**
     * TEXT and TEST_TAG are Compose's own keys, not wrapped in SemanticsKey.
     */
    @JvmField val TEXT = SemanticsProperties.Text

    @JvmField val TEST_TAG = SemanticsProperties.TestTag

    // The keys UiHelpers' accessibility code reads.
    @JvmField val INVISIBLE = SemanticsKey(SemanticsProperties.InvisibleToUser)
    @JvmField val TOGGLE_STATE = SemanticsKey(SemanticsProperties.ToggleableState)
    @JvmField val ROLE = SemanticsKey(SemanticsProperties.Role)
    @JvmField val SELECTED = SemanticsKey(SemanticsProperties.Selected)
    @JvmField val STATE_DESCRIPTION = SemanticsKey(SemanticsProperties.StateDescription)
    @JvmField val PROGRESS = SemanticsKey(SemanticsProperties.ProgressBarRangeInfo)
    @JvmField val EDITABLE_TEXT = SemanticsKey(SemanticsProperties.EditableText)
    @JvmField val CONTENT_DESCRIPTION = SemanticsKey(SemanticsProperties.ContentDescription)
}

/** Compose's semantics setters; roles and live-region modes are given by their ordinal. */
object SemanticsSetters {
    /**
     * setRole indexes this list: 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6
     * DropdownList; any other int throws IndexOutOfBoundsException.
     */
    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)

    @JvmStatic
    fun setLiveRegion(target: SemanticsReceiver, mode: Int) {
        // Only 1 selects Assertive; 0 and every other int select Polite.
        target.receiver.liveRegion = if (mode == 1) LiveRegionMode.Assertive else LiveRegionMode.Polite
    }

    @JvmStatic
    fun setStateDescription(target: SemanticsReceiver, description: String) {
        target.receiver.stateDescription = description
    }

    @JvmStatic
    fun setContentDescription(target: SemanticsReceiver, description: String) {
        target.receiver.contentDescription = description
    }

    @JvmStatic
    fun setRole(target: SemanticsReceiver, role: Int) {
        target.receiver.role = roles[role]
    }

    @JvmStatic
    fun setTraversalIndex(target: SemanticsReceiver, index: Float) {
        target.receiver.traversalIndex = index
    }

    @JvmStatic
    fun markHeading(target: SemanticsReceiver) = target.receiver.heading()
}
