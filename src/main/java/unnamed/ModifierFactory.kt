/*
 * Exposes foundation-layout size modifiers as static methods taking Float dp values, converting
 * each to Dp before calling the Compose extension.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.ComposeBridge.isDefault

/** Size modifiers (foundation-layout; their Dp parameters make them mangled for Java). */
object ModifierFactory {
    /**
     * One shared fillMaxSize modifier, built once when the object loads.
     */
    @JvmField
    val FILL_ALL: Modifier = Modifier.fillMaxSize()

    /**
     * fraction passes through unchanged; 1f fills the whole width.
     */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /**
     * The float is read as dp, so 16f gives 16.dp.
     */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** sizeIn(minWidth, minHeight, maxWidth, maxHeight); the call passes three and a `$default` mask. */
    @JvmStatic
    fun sizeIn(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, defaults: Int): Modifier =
        modifier.sizeIn(
            if (isDefault(defaults, 0)) Dp.Unspecified else minWidth.dp,
            if (isDefault(defaults, 1)) Dp.Unspecified else minHeight.dp,
            if (isDefault(defaults, 2)) Dp.Unspecified else maxWidth.dp,
            Dp.Unspecified,
        )
}
