// material3 selection widgets and the scaffold, snackbar and dialog under the names the Java
// screens call. The calls of chip, switchControl and radioButton carry no `$default` mask: their
// literal null/false arguments are placeholders for the defaults.
package unnamed

import android.view.View
import android.view.ViewParent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties
import unnamed.ComposeBridge.isDefault

/** FilterChip(selected, onClick, label). */
object ChipRow {
    /**
     * Only selected, onClick and label reach FilterChip. onClick is wrapped in a lambda returning
     * Unit so a Java callback of any return type fits, and the callback's result is discarded.
     */
    @JvmStatic
    fun chip(
        selected: Boolean, onClick: () -> Any?, label: @Composable () -> Unit, modifier: Any?, enabled: Boolean,
        leadingIcon: Any?, trailingIcon: Any?, shape: Any?, colors: Any?, composer: Composer, changed: Int,
    ) = ComposeBridge.call(composer, changed) { FilterChip(selected, { onClick() }, label) }
}

/** Switch(checked, onCheckedChange). */
object Switches {
    /**
     * Only checked and onCheckedChange reach Switch. The wrapper hands the new checked value
     * through and drops the callback's result, so Switch keeps its own modifier, enablement and
     * colors.
     */
    @JvmStatic
    fun switchControl(
        checked: Boolean, onCheckedChange: (Boolean) -> Any?, modifier: Any?, enabled: Boolean, colors: Any?,
        composer: Composer, changed: Int,
    ) = ComposeBridge.call(composer, changed) { Switch(checked, { onCheckedChange(it) }) }
}

/** RadioButton(selected, onClick); and a view's parent. */
object WidgetHelpers {
    /**
     * Only selected and onClick reach RadioButton, with onClick wrapped the same way as the
     * chip's.
     */
    @JvmStatic
    fun radioButton(
        selected: Boolean, onClick: () -> Any?, modifier: Any?, enabled: Boolean, colors: Any?,
        composer: Composer, changed: Int,
    ) = ComposeBridge.call(composer, changed) { RadioButton(selected, { onClick() }) }

    /**
     * Null when the view has no parent.
     */
    @JvmStatic
    fun parentOf(view: View): ViewParent? = view.parent
}

/**
 * Scaffold; `$default` counts its real positions: modifier 0, topBar 1, bottomBar 2, snackbarHost 3,
 * floatingActionButton 4, floatingActionButtonPosition 5 (0 Start, 1 Center, 2 End, 3 EndOverlay),
 * containerColor 6, contentColor 7, contentWindowInsets 8, content 9.
 */
object ScaffoldHelper {
    /**
     * For each position marked in defaults, material3's default replaces the passed argument. A
     * null modifier, slot or insets also falls back to the default, so a caller may pass null for
     * any of them.
     */
    @JvmStatic
    fun scaffold(
        modifier: Modifier?, topBar: (@Composable () -> Unit)?, bottomBar: (@Composable () -> Unit)?,
        snackbarHost: (@Composable () -> Unit)?, floatingActionButton: (@Composable () -> Unit)?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
        content: @Composable (PaddingValues) -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Tests one position of the defaults mask. For example, if positions 0 and 6 are marked,
        // the modifier becomes Modifier and the container color comes from the theme, whatever was
        // passed.
        fun d(index: Int) = isDefault(defaults, index)
        // A defaulted or null slot becomes an empty composable, since Scaffold takes non-null slot
        // lambdas whose own default draws nothing.
        fun slot(index: Int, value: (@Composable () -> Unit)?): @Composable () -> Unit =
            if (d(index) || value == null) ({}) else value
        // Theme reads such as MaterialTheme.colorScheme need a composition, which is why they sit
        // inside this block and not before it.
        ComposeBridge.call(composer, changed) {
            // Computed once because contentColorFor below derives the default content color from
            // it. A defaulted container gives colorScheme.background, which contentColorFor maps
            // to onBackground. A custom container with a defaulted content color gets its matching
            // on-color.
            val container = if (d(6)) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
            // The color longs are packed Compose Color values. Each is read only when its position
            // is not defaulted, so a caller can pass 0 for a defaulted color.
            Scaffold(
                modifier = if (d(0)) Modifier else modifier ?: Modifier,
                topBar = slot(1, topBar), bottomBar = slot(2, bottomBar), snackbarHost = slot(3, snackbarHost),
                floatingActionButton = slot(4, floatingActionButton),
                floatingActionButtonPosition = when (if (d(5)) 2 else floatingActionButtonPosition) {
                    // A defaulted position reads as 2, which gives End, Scaffold's own default.
                    // Any value other than 0, 1 or 3 (for example 7) also lands on End.
                    0 -> FabPosition.Start
                    1 -> FabPosition.Center
                    3 -> FabPosition.EndOverlay
                    else -> FabPosition.End
                },
                containerColor = container,
                contentColor = if (d(7)) contentColorFor(container) else Color(contentColor.toULong()),
                contentWindowInsets = if (d(8)) ScaffoldDefaults.contentWindowInsets else contentWindowInsets
                    ?: ScaffoldDefaults.contentWindowInsets,
                content = content,
            )
        }
    }
}

/** A snackbar host's state (material3 SnackbarHostState). */
class MessageHostState {
    /**
     * The same instance must be handed to messageHost and used to show messages, because
     * SnackbarHost displays only snackbars queued on this state.
     */
    @JvmField
    val state = SnackbarHostState()
}

/** SnackbarHost(hostState, modifier). */
object MessageHosts {
    /**
     * The snackbar argument does not reach SnackbarHost, so each message is drawn with the default
     * Snackbar. A null modifier becomes Modifier.
     */
    @JvmStatic
    fun messageHost(hostState: MessageHostState, modifier: Modifier?, snackbar: Any?, composer: Composer, changed: Int) =
        ComposeBridge.call(composer, changed) { SnackbarHost(hostState.state, modifier ?: Modifier) }
}

/**
 * AlertDialog, for ComposeFunctions.showDialog. `$default` counts its real positions:
 * onDismissRequest 0, confirmButton 1, modifier 2, dismissButton 3, (icon 4), title 5, text 6,
 * shape 7, containerColor 8, iconContentColor 9, titleContentColor 10, textContentColor 11,
 * (tonalElevation 12), properties 13; the calls leave out those in parentheses.
 */
object Dialogs {
    /**
     * A defaulted dismissButton, title or text becomes null, so AlertDialog leaves that slot out.
     * A defaulted shape, color or properties takes AlertDialogDefaults or DialogProperties(), and
     * null shape or properties does the same.
     */
    @JvmStatic
    fun alertDialog(
        onDismissRequest: () -> Any?, confirmButton: @Composable () -> Unit, modifier: Modifier?,
        dismissButton: (@Composable () -> Unit)?, title: (@Composable () -> Unit)?, text: (@Composable () -> Unit)?,
        shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
        properties: DialogProperties?, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Example: with only position 3 marked, dismissButton is null and no dismiss button
        // appears, whatever lambda was passed.
        fun d(index: Int) = isDefault(defaults, index)
        ComposeBridge.call(composer, changed) {
            // onDismissRequest is wrapped so its result is dropped. AlertDialog calls it on a back
            // press or an outside tap, as far as the properties allow.
            AlertDialog(
                onDismissRequest = { onDismissRequest() }, confirmButton = confirmButton,
                modifier = if (d(2)) Modifier else modifier ?: Modifier,
                dismissButton = if (d(3)) null else dismissButton,
                title = if (d(5)) null else title, text = if (d(6)) null else text,
                shape = if (d(7)) AlertDialogDefaults.shape else shape ?: AlertDialogDefaults.shape,
                containerColor = if (d(8)) AlertDialogDefaults.containerColor else Color(containerColor.toULong()),
                iconContentColor = if (d(9)) AlertDialogDefaults.iconContentColor else Color(iconContentColor.toULong()),
                titleContentColor = if (d(10)) AlertDialogDefaults.titleContentColor else Color(titleContentColor.toULong()),
                textContentColor = if (d(11)) AlertDialogDefaults.textContentColor else Color(textContentColor.toULong()),
                properties = if (d(13)) DialogProperties() else properties ?: DialogProperties(),
            )
        }
    }
}
