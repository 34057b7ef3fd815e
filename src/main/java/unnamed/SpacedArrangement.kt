package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Arrangement.spacedBy(space.dp), as the Java code builds it: `new SpacedArrangement(space,
 * new SharedLambda(7))`, the second argument being spacedBy's own default alignment lambda.
 */
class SpacedArrangement(space: Float, @Suppress("UNUSED_PARAMETER") alignment: Any?) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
