/*
 * Wraps material3's Button, OutlinedButton and TextButton, so callers may pass null for the
 * modifier, shape, colours, elevation or border and get that widget's own default, and may pass a
 * click handler of any return type. Each wrapper adapts onClick into the Unit lambda material3
 * expects. It also replaces each null argument with the matching ButtonDefaults value, and passes
 * null as the interaction source.
 */
@file:JvmName("Buttons")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// material3 buttons. The calls keep the real parameters 0 onClick .. 6 border at their positions
// and leave out the later defaulted ones (contentPadding, interactionSource); content has no
// default, so the `$default` masks read right here. onClick may return anything (the Java
// Function0 types return Object).

/** Button. */
@Composable
fun filledButton(
    onClick: () -> Any?, modifier: Modifier? = null, enabled: Boolean = true, shape: Shape? = null,
    colors: ButtonColors? = null, elevation: ButtonElevation? = null, border: BorderStroke? = null,
    contentPadding: PaddingValues? = null, content: @Composable RowScope.() -> Unit,
) {
    // Unlike the other two, a null elevation falls back to the filled elevation. The border is
    // passed through as given, so null means no border.
    Button({ onClick() }, modifier ?: Modifier, enabled, shape ?: ButtonDefaults.shape, colors ?: ButtonDefaults.buttonColors(),
        elevation ?: ButtonDefaults.buttonElevation(), border, contentPadding ?: ButtonDefaults.ContentPadding, null, content)
}

/** OutlinedButton. */
@Composable
fun outlinedButton(
    onClick: () -> Any?, modifier: Modifier? = null, enabled: Boolean = true, shape: Shape? = null,
    colors: ButtonColors? = null, elevation: ButtonElevation? = null, border: BorderStroke? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // A null border becomes the outlined border for the current enabled state. Elevation stays as
    // given, so null means no shadow. With no contentPadding parameter, the padding is always the
    // standard one.
    OutlinedButton({ onClick() }, modifier ?: Modifier, enabled, shape ?: ButtonDefaults.outlinedShape,
        colors ?: ButtonDefaults.outlinedButtonColors(), elevation, border ?: ButtonDefaults.outlinedButtonBorder(enabled),
        ButtonDefaults.ContentPadding, null, content)
}

/** TextButton. */
@Composable
fun textButton(
    onClick: () -> Any?, modifier: Modifier? = null, enabled: Boolean = true, shape: Shape? = null,
    colors: ButtonColors? = null, elevation: ButtonElevation? = null, content: @Composable RowScope.() -> Unit,
) {
    // TextButton gets no border and the narrower TextButtonContentPadding, and a null elevation
    // leaves it flat.
    TextButton({ onClick() }, modifier ?: Modifier, enabled, shape ?: ButtonDefaults.textShape,
        colors ?: ButtonDefaults.textButtonColors(), elevation, null, ButtonDefaults.TextButtonContentPadding, null, content)
}
