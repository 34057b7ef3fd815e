@file:JvmName("MaterialIcon")

package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** material3 Icon(imageVector, contentDescription, modifier, tint), callable from Java with a plain long tint. */
@Composable
fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier? = null,
      tint: Long = LocalContentColor.current.value.toLong()) {
    Icon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
}
