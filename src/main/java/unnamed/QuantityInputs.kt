@file:JvmName("QuantityInputs")

package unnamed

import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The grams slider of the AI item editor: 0 to 1000 g, whole grams. */
@Composable
fun slider(value: Double, onValueChange: (Any?) -> Any?, modifier: Modifier) {
    Slider(value.toFloat().coerceIn(0f, 1000f), { onValueChange(Math.round(it).toDouble()) }, modifier, valueRange = 0f..1000f)
}
