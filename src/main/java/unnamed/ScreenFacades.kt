// The FAB composables' Surface, the activity-result contracts and the text-field options, under the
// names the screens in UiHelpers use.
package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewParent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.health.connect.client.PermissionController
import unnamed.ComposeBridge.isDefault

/**
 * material3 Surface(onClick, ...); `$default` counts the real positions: onClick 0, modifier 1,
 * enabled 2, shape 3, color 4, contentColor 5, tonalElevation 6, shadowElevation 7, border 8,
 * interactionSource 9, content 10.
 */
object Surfaces {
    @JvmStatic
    fun surface(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, color: Long, contentColor: Long,
        tonalElevation: Float, shadowElevation: Float, border: BorderStroke?, interactionSource: MutableInteractionSource?,
        content: @Composable () -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun d(index: Int) = isDefault(defaults, index)
        ComposeBridge.call(composer, changed) {
            Surface(
                { onClick() }, modifier ?: Modifier, if (d(2)) true else enabled, shape ?: MaterialTheme.shapes.large,
                Color(color.toULong()), Color(contentColor.toULong()), tonalElevation.dp, shadowElevation.dp,
                if (d(8)) null else border, interactionSource, content,
            )
        }
    }
}

/** The password field's mask: PasswordVisualTransformation. */
class PasswordMask : VisualTransformation by PasswordVisualTransformation()

/**
 * KeyboardOptions as the Java screens construct it: the keyboard type (1 Text, 2 Ascii, 3 Number, ...)
 * and the `$default` mask of the other options, all defaulted here.
 */
class KeyboardSpec(@JvmField val keyboardType: Int, @JvmField val defaults: Int) {
    @JvmField
    val options = KeyboardOptions(
        keyboardType = when (keyboardType) {
            2 -> KeyboardType.Ascii
            3 -> KeyboardType.Number
            4 -> KeyboardType.Uri
            5 -> KeyboardType.Email
            6 -> KeyboardType.Password
            7 -> KeyboardType.NumberPassword
            8 -> KeyboardType.Phone
            9 -> KeyboardType.Decimal
            else -> KeyboardType.Text
        },
    )
}

/**
 * The backup screens' document contracts, by kind: 0 CreateDocument("application/json") (export),
 * 1 OpenDocument (import), 2 OpenDocumentTree (the auto-backup folder).
 */
class ObjectHolder(@JvmField val kind: Int) : ActivityResultContract<Any?, Any?>() {
    @Suppress("UNCHECKED_CAST")
    private val contract = when (kind) {
        0 -> ActivityResultContracts.CreateDocument("application/json")
        1 -> ActivityResultContracts.OpenDocument()
        else -> ActivityResultContracts.OpenDocumentTree()
    } as ActivityResultContract<Any?, Any?>

    override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)
}

/** Health Connect's permission request contract for the provider [packageName]. */
class PermissionContract(packageName: String, @Suppress("UNUSED_PARAMETER") defaults: Int) :
    ActivityResultContract<Set<String>, Set<String>>() {
    private val contract = PermissionController.createRequestPermissionResultContract(packageName)

    override fun createIntent(context: Context, input: Set<String>): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Set<String> = contract.parseResult(resultCode, intent)

    override fun getSynchronousResult(context: Context, input: Set<String>) = contract.getSynchronousResult(context, input)
}
