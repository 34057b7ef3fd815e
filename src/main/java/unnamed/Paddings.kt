/*
 * Converts plain float values to dp and applies them as padding modifiers or as PaddingValues,
 * through static methods that Java can call directly.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.ComposeBridge.isDefault

/**
 * The padding modifiers behind KotlinIntrinsics' padding members (their Dp parameters make the
 * real functions mangled for Java). A `$default` mask leaves the masked sides at 0.
 */
object Paddings {
    /**
     * There is no defaults mask here, so the one value pads every side.
     */
    @JvmStatic
    fun all(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /**
     * The index passed to isDefault follows the parameter order, 0 start, 1 top, 2 end, 3 bottom,
     * and a side reported as defaulted gets 0 dp instead of the passed value.
     */
    @JvmStatic
    fun sides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            if (isDefault(defaults, 0)) 0.dp else start.dp, if (isDefault(defaults, 1)) 0.dp else top.dp,
            if (isDefault(defaults, 2)) 0.dp else end.dp, if (isDefault(defaults, 3)) 0.dp else bottom.dp,
        )

    /**
     * Index 0 is horizontal and 1 vertical; symmetric(m, 8f, 4f, mask) with only index 1 defaulted
     * pads 8 dp left and right and nothing top and bottom.
     */
    @JvmStatic
    fun symmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(if (isDefault(defaults, 0)) 0.dp else horizontal.dp, if (isDefault(defaults, 1)) 0.dp else vertical.dp)

    /**
     * Uses the same index order as symmetric but builds a PaddingValues instead of a modifier.
     */
    @JvmStatic
    fun values(horizontal: Float, vertical: Float, defaults: Int): PaddingValues =
        PaddingValues(if (isDefault(defaults, 0)) 0.dp else horizontal.dp, if (isDefault(defaults, 1)) 0.dp else vertical.dp)
}
