package unnamed

import androidx.compose.ui.graphics.Color

/** String-building outlines: Compose's Color.toString and an index message. */
object StringBuilders {
    @JvmStatic
    fun appendColor(color: Long, builder: StringBuilder, suffix: String) {
        builder.append(Color(color.toULong())).append(suffix)
    }

    @JvmStatic
    fun format(index: Int, prefix: String, suffix: String): String = prefix + index + suffix
}
