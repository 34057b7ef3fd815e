/*
 * Adapts a Java-style call, with every argument present plus a defaults mask, to the
 * named-argument OutlinedTextField. Each parameter is resolved on its own: a set bit in the mask
 * picks the library default, and a null in a nullable slot also falls back to that default. Only
 * after all values are resolved does the call run inside ComposeBridge.call with the caller's
 * changed flags.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import unnamed.ComposeBridge.isDefault

/**
 * material3 OutlinedTextField (String overload). The calls pass 15 of its 23 parameters;
 * `$default` counts the real positions: value 0, onValueChange 1, modifier 2, enabled 3,
 * (readOnly 4), textStyle 5, label 6, placeholder 7, (leadingIcon 8 .. isError 13),
 * visualTransformation 14, keyboardOptions 15, keyboardActions 16, singleLine 17, maxLines 18,
 * minLines 19, interactionSource 20, shape 21, (colors 22); the calls leave out those in parentheses.
 */
object TextFields {
    @JvmStatic
    fun outlinedTextField(
        value: String, onValueChange: (String) -> Any?, modifier: Modifier?, enabled: Boolean, textStyle: TextStyle?,
        label: (@Composable () -> Unit)?, placeholder: (@Composable () -> Unit)?,
        visualTransformation: VisualTransformation?, keyboardOptions: Any?, keyboardActions: KeyboardActions?,
        singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: MutableInteractionSource?, shape: Shape?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // Reports whether position index is marked as defaulted in the mask, using the numbering
        // in the comment above.
        fun d(index: Int) = isDefault(defaults, index)
        // A null modifier is treated like a defaulted one, so callers may pass either.
        val m = if (d(2)) Modifier else modifier ?: Modifier
        // enabled is a primitive and cannot be null, so only the mask can replace it with true.
        val en = if (d(3)) true else enabled
        val lb = if (d(6)) null else label
        val ph = if (d(7)) null else placeholder
        // Both a set bit and a null fall back to VisualTransformation.None, so the text is shown
        // unmasked.
        val vt = if (d(14)) VisualTransformation.None else visualTransformation ?: VisualTransformation.None
        // keyboardOptions: KeyboardOptions, or UiHelpers' KeyboardSpec
        val ko = if (d(15)) KeyboardOptions.Default else (keyboardOptions as? KeyboardSpec)?.options
            ?: keyboardOptions as KeyboardOptions? ?: KeyboardOptions.Default
        // A null keyboardActions becomes KeyboardActions.Default, the same as when its bit is set.
        val ka = if (d(16)) KeyboardActions.Default else keyboardActions ?: KeyboardActions.Default
        val sl = if (d(17)) false else singleLine
        // A defaulted maxLines follows the resolved singleLine: with singleLine true it becomes 1,
        // otherwise Int.MAX_VALUE; an explicit value is passed as it is, even when singleLine is
        // true.
        val maxL = if (d(18)) (if (sl) 1 else Int.MAX_VALUE) else maxLines
        val minL = if (d(19)) 1 else minLines
        // Null here lets the text field supply its own interaction source.
        val src = if (d(20)) null else interactionSource
        ComposeBridge.call(composer, changed) {
            // textStyle and shape are resolved inside the call because LocalTextStyle.current and
            // OutlinedTextFieldDefaults.shape are composable reads that work only during
            // composition; onValueChange is wrapped so that its Any? result is dropped.
            OutlinedTextField(
                value = value, onValueChange = { onValueChange(it) }, modifier = m, enabled = en,
                textStyle = if (d(5)) LocalTextStyle.current else textStyle ?: LocalTextStyle.current,
                label = lb, placeholder = ph, visualTransformation = vt, keyboardOptions = ko,
                keyboardActions = ka, singleLine = sl, maxLines = maxL, minLines = minL, interactionSource = src,
                shape = if (d(21)) OutlinedTextFieldDefaults.shape else shape ?: OutlinedTextFieldDefaults.shape,
            )
        }
    }
}
