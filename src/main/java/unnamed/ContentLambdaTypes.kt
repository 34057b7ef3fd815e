// The types that the library cases of ContentLambda (3, 6, 8 and the default case) name: a context
// menu's items, an animated magnifier position, a font span, a tap-and-press gesture. These types
// hold only what the cases read and write.
package unnamed

import android.graphics.Typeface
import android.text.style.MetricAffectingSpan
import android.text.TextPaint
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Case 3: a context menu's items, rendered into a target.

class RenderTarget

class ItemCollector {
    @JvmField val items = ArrayList<Any?>()

    fun render(target: RenderTarget, composer: androidx.compose.runtime.Composer, changed: Int) {}
}

// Case 6: an animated position.

class AnimationTrack

class AnimatedValue(@JvmField val initial: PackedVectorAlt, @JvmField val spring: Any?, @JvmField val threshold: PackedVectorAlt, kind: Int) {
    @JvmField val track = AnimationTrack()
}

/** A LaunchedEffect block of the library cases. */
interface EffectBlock : Function2<Any?, Any?, Any?>

class AnimateLambda(@JvmField val state: androidx.compose.runtime.State<*>, @JvmField val animated: AnimatedValue, completion: Any?, @JvmField val kind: Int) :
    EffectBlock {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

class OffsetLambda(@JvmField val track: AnimationTrack, @JvmField val kind: Int) : ActionCallback {
    override fun invoke(): Any? = PackedVectorAlt(0L)
}

// Case 8: a font span over a text range.

class FontFamilyRef

class FontWeightValue(@JvmField val weight: Int) {
    companion object {
        @JvmField val NORMAL = FontWeightValue(400)
    }
}

class FontStyleValue(@JvmField val value: Int)

class FontSynthesisValue(@JvmField val value: Int)

class xx3(@JvmField val f: FontFamilyRef?, @JvmField val c: FontWeightValue?, @JvmField val d: FontStyleValue?, @JvmField val e: FontSynthesisValue?)

open class ResolvedFont(@JvmField val typeface: Any?)

interface FontLoader {
    fun resolve(family: FontFamilyRef?, weight: FontWeightValue, style: Int, synthesis: Int): ResolvedFont
}

class CacheLink(@JvmField val value: Any?, @JvmField val next: CacheLink?)

class FontResolverState(@JvmField val loader: Any) {
    @JvmField var cache: CacheLink? = null
}

class FontSpanHolder(@JvmField val resolver: Any)

class FontSpan(@JvmField val kind: Int, @JvmField val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }
}

// The default case: a tap-and-press gesture on a text field.

class GestureConfig

class InteractionKey

/** Compose 1.8's PointerInputEventHandler (1.7 has none): the handler of a pointerInput modifier. */
interface PointerInputEventHandler

class KeyChangeLambda(@JvmField val kind: Int, @JvmField val holder: androidx.compose.runtime.MutableState<Any?>, @JvmField val key: Any?) :
    UnaryFunction {
    override fun invoke(value: Any?): Any? {
        holder.value = null
        return Unit
    }
}

class PointerLambda(
    @JvmField val scope: CoroutineScope, @JvmField val holder: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val key: Any?, @JvmField val config: androidx.compose.runtime.State<*>,
) : PointerInputEventHandler

object PointerInputs {
    /** Modifier.pointerInput(key) with the handler; 1.7's pointerInput takes no handler object, so none is installed. */
    @JvmStatic
    fun pointerInput(modifier: androidx.compose.ui.Modifier, key: Any?, handler: PointerInputEventHandler): androidx.compose.ui.Modifier =
        modifier
}
