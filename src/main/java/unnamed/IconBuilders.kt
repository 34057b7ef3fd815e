// The vector-icon builder calls of the icon code (ComposeContentLambda cases 2, 8, 9), over the
// real ImageVector.Builder and PathBuilder, whose constructors and methods take value classes
// (Dp, Color) that Java cannot call.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** Color constants: b Black (the icons' fill), c White. */
object e80 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val c: Long = Color.White.value.toLong()
}

/** SolidColor(color). */
class rx3(color: Long) {
    @JvmField val brush = SolidColor(Color(color.toULong()))
}

/**
 * ImageVector.Builder; the constructor's last argument is its `$default` mask (bit 5 tint, bit 6
 * blend mode). The icon code defaults both; a given blend mode is not passed on.
 */
class ft1(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    private val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        tintColor = if (defaults and 0x20 != 0) Color.Unspecified else Color(tintColor.toULong()),
        autoMirror = autoMirror,
    )

    fun b(): ImageVector = builder.build()

    companion object {
        /** The material icons' path: the given nodes filled with the brush, default stroke and fill type. */
        @JvmStatic
        fun a(builder: ft1, nodes: List<PathNode>, fill: rx3) {
            builder.builder.addPath(nodes, fill = fill.brush)
        }
    }
}

/** PathBuilder: m moveTo, k lineTo, l lineToRelative, j horizontalLineToRelative, r verticalLineToRelative, g curveToRelative, d close; a is the node list. */
class kk1(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val builder = PathBuilder()

    @Suppress("UNCHECKED_CAST")
    @JvmField val a: ArrayList<PathNode> = builder.nodes as ArrayList<PathNode>

    fun m(x: Float, y: Float) { builder.moveTo(x, y) }
    fun k(x: Float, y: Float) { builder.lineTo(x, y) }
    fun l(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }
    fun j(dx: Float) { builder.horizontalLineToRelative(dx) }
    fun r(dy: Float) { builder.verticalLineToRelative(dy) }
    fun g(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    fun d() { builder.close() }
}
