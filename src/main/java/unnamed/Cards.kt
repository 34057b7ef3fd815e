/*
 * Lets Java code draw a material3 elevated card while passing null for any styling argument it
 * wants left at the library default. The file-level JVM name turns the function into a static
 * member of a class named Cards.
 */
@file:JvmName("Cards")

package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** material3 ElevatedCard(modifier, shape, colors, elevation, content): the call's positions are the real ones. */
@Composable
fun card(
    modifier: Modifier? = null, shape: Shape? = null, colors: CardColors? = null, elevation: CardElevation? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Each null is swapped for the default ElevatedCard itself uses. For example, a null shape
    // becomes CardDefaults.elevatedShape and a null colors becomes
    // CardDefaults.elevatedCardColors(). Content is passed through unchanged.
    ElevatedCard(modifier ?: Modifier, shape ?: CardDefaults.elevatedShape, colors ?: CardDefaults.elevatedCardColors(),
        elevation ?: CardDefaults.elevatedCardElevation(), content)
}
