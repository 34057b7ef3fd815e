package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size and padding modifiers (foundation-layout; their Dp parameters make them mangled for Java). */
object ModifierFactory {
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** padding(all), called by the recovered Java as KotlinIntrinsics.padding. */
    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}
