package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import unnamed.ComposeBridge.isDefault

/**
 * material3 Text (String overload). The calls pass 13 of its parameters and masks laid
 * out for the 18-parameter Text they were built against: text 0, modifier 1, color 2, (autoSize 3),
 * fontSize 4, (fontStyle 5), fontWeight 6, (fontFamily 7), letterSpacing 8, textDecoration 9,
 * (textAlign 10), lineHeight 11, overflow 12, softWrap 13, maxLines 14, minLines 15,
 * (onTextLayout 16), style 17; the calls leave out the five in parentheses. `$default` is decoded by those
 * positions, so this is a plain static taking the composer, not a @Composable.
 */
object TextHelper {
    @JvmStatic
    fun showText(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun d(index: Int) = isDefault(defaults, index)
        val m = if (d(1)) Modifier else modifier ?: Modifier
        val c = if (d(2)) Color.Unspecified else Color(color.toULong())
        val fs = if (d(4)) TextUnit.Unspecified else textUnit(fontSize)
        val fw = if (d(6)) null else fontWeight
        val ls = if (d(8)) TextUnit.Unspecified else textUnit(letterSpacing)
        val td = if (d(9)) null else textDecoration
        val lh = if (d(11)) TextUnit.Unspecified else textUnit(lineHeight)
        val ov = if (d(12)) TextOverflow.Clip else textOverflow(overflow)
        val sw = if (d(13)) true else softWrap
        val maxL = if (d(14)) Int.MAX_VALUE else maxLines
        val minL = if (d(15)) 1 else minLines
        val st = if (d(17)) null else style
        ComposeBridge.call(composer, changed) {
            Text(text, m, c, fs, null, fw, null, ls, td, null, lh, ov, sw, maxL, minL, null, st ?: LocalTextStyle.current)
        }
    }

    /** A packed TextUnit, as the callers pass it: type in bits 32..39 (1 sp, 2 em), float bits below. */
    private fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xFF_0000_0000L) {
            0x1_0000_0000L -> value.sp
            0x2_0000_0000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    private fun textOverflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
