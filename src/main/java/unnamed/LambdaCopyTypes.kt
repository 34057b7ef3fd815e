// The types that the Compose-internal cases of the lambda classes TaskAction, TimeShiftAction,
// TreeNodeSyncAction, GlyphPositionsFunction, AnimationValueLookup, LoadingController,
// RenderLambda and DecorationBoxContent name. These types hold only what those cases read, write
// and call.
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs a value-returning @Composable block with an explicit composer. */
@Suppress("UNCHECKED_CAST")
private fun <T> composeValue(composer: Composer, block: @Composable () -> T): T =
    (block as Function2<Composer, Int, T>).invoke(composer, 0)

// TaskAction

/** What TaskAction runs. */
interface TaskRunner {
    fun execute()
}

// TimeShiftAction: the material3 TimePicker's AM/PM toggle

/** TimePickerState: `e()` the hour, `a(int)` sets it. */
interface gb4 {
    fun e(): Int
    fun a(hour: Int)
}

object eb4 {
    /** Whether the picked hour is in the afternoon. */
    @JvmStatic
    fun q(state: gb4): Boolean = state.e() >= 12
}

// TreeNodeSyncAction: a traversable node handing a value to its descendants

interface TraversalNode

class NodeValue

open class ValueProviderNode : TraversalNode {
    @JvmField var provided: NodeValue? = null
    @JvmField var inherited: NodeValue? = null

    open fun onValueChanged() {}
}

enum class TraversalAction { SkipSubtreeAndContinueTraversal }

// GlyphPositionsFunction: a painter drawn at an offset; the character bounds of a paragraph

class Cursor : java.io.Serializable {
    @JvmField var offset = 0
}

class Accumulator {
    @JvmField var value = 0f
}

class DrawLayer : java.io.Serializable {
    @JvmField var drawable: Any? = null
}

class CanvasHolder(@JvmField var canvas: Any?)

class DrawContext(@JvmField val canvasHolder: CanvasHolder) {
    /** What DispatchingTask's outline case reads: the canvas size and the layout direction. */
    @JvmField var canvasScope: CanvasScope? = null

    fun getLayoutDirection(): Any? = null
}

abstract class DrawScope(@JvmField val drawContext: DrawContext) {
    /** Draws the content under this scope first. */
    abstract fun prepare()
}

interface Canvas {
    fun translate(dx: Float, dy: Float)
}

abstract class Painter {
    abstract fun draw(scope: DrawScope, size: Long, colorFilter: BlendColorFilter?)
}

object PainterDrawer {
    @JvmStatic
    fun drawPainter(
        scope: DrawScope, painter: Painter, size: Long, topLeft: Long, alpha: Float,
        colorFilter: BlendColorFilter?, blendMode: Int, defaults: Int,
    ) = painter.draw(scope, size, colorFilter)
}

class TextLayoutDelegate(@JvmField val layout: android.text.Layout) {
    fun getLineForOffset(offset: Int): Int = layout.getLineForOffset(offset)
    fun getLineEnd(line: Int): Int = layout.getLineEnd(line)
    fun getLineTop(line: Int): Float = layout.getLineTop(line).toFloat()
    fun getLineBottom(line: Int): Float = layout.getLineBottom(line).toFloat()
}

class TextLayoutResult(@JvmField val delegate: TextLayoutDelegate) {
    val height: Float get() = delegate.layout.height.toFloat()
}

/** One paragraph of a multi-paragraph text: its range in the whole text and its layout. */
class TextRequest(@JvmField val start: Int, @JvmField val end: Int, @JvmField val layout: TextLayoutResult) {
    fun offsetAt(index: Int): Int = index.coerceIn(start, end) - start
}

/** A TextRange packed into a long: start in the high 32 bits, end in the low. */
object TextRangeKt {
    @JvmStatic fun rangeStart(range: Long): Int = (range ushr 32).toInt()
    @JvmStatic fun rangeEnd(range: Long): Int = (range and 0xFFFFFFFFL).toInt()
    @JvmStatic fun rangeLength(range: Long): Int = rangeEnd(range) - rangeStart(range)
}

object TextRangeUtils {
    @JvmStatic fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}

object Preconditions {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)

    /** An animation's state takes its running scope's value (SwitchLambda case 0). */
    @JvmStatic fun syncState(scope: ScopeEvent, state: RunState) {
        state.valueState.value = scope.value.getValue()
    }

    /** The animation duration scale of a coroutine context: 1 when it sets none (SwitchLambda case 3). */
    @JvmStatic fun durationScale(context: kotlin.coroutines.CoroutineContext): Float = 1f
}

class CharacterBounds(private val delegate: TextLayoutDelegate) {
    /** The horizontal position of a character edge, from the primary or the secondary direction. */
    fun horizontal(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float =
        if (primary) delegate.layout.getPrimaryHorizontal(offset) else delegate.layout.getSecondaryHorizontal(offset)
}

// AnimationValueLookup: AnimatedContent's size animation

abstract class TransitionLookup {
    @JvmField val values: MutableMap<Any?, Any?> = LinkedHashMap()
    abstract fun current(): Any?
}

class AnimationHost(@JvmField val lookup: TransitionLookup, @JvmField val specState: State<Any?>) {
    @JvmField var lastValue: Long = 0L
}

interface TransitionKey {
    fun from(): Any?
    fun to(): Any?
}

interface StateEntry {
    fun getValue(): Any?
}

object ValueChecks {
    @JvmStatic fun areEqual(first: Any?, second: Any?): Boolean = first == second
}

fun interface SizeInterpolator {
    fun interpolate(from: Any?, to: Any?): Any?
}

/** AnimatedContent's SizeTransform: the spec of a size change from one size to another. */
class SpringSpec(@JvmField val interpolator: SizeInterpolator)

// LoadingController: material3's tooltip state

/** A transition state of a Boolean: where it is and where it goes. */
class MutableStateHolder(initial: Boolean) {
    @JvmField val currentState: MutableState<Boolean> = mutableStateOf(initial)
    @JvmField val targetState: MutableState<Boolean> = mutableStateOf(initial)
}

/** The show step: the tooltip's target state becomes visible. */
class RetryCallback(
    private val controller: LoadingController, completion: Continuation<Any?>?, private val kind: Int,
) : Function1<Continuation<Any?>, Any?> {
    override fun invoke(continuation: Continuation<Any?>): Any? {
        controller.loadingState.targetState.value = true
        return Unit
    }
}

/** The mutex-guarded block: runs the show step. */
class FlowCollector(
    private val controller: LoadingController, private val show: RetryCallback, private val priority: Any?,
    completion: Continuation<Any?>?, private val kind: Int,
) : Function1<Continuation<Any?>, Any?> {
    override fun invoke(continuation: Continuation<Any?>): Any? = show.invoke(continuation)
}

/** The scope body of the show call: runs the guarded block. */
class FlowCollectionJob(
    private val priority: Any?, private val mutex: CoroutineScope, private val inner: FlowCollector,
    completion: Continuation<Any?>?, private val kind: Int,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = inner.invoke(continuation)
}

// RenderLambda: the navigation item label and the outlined text field container

class SelectionColors(
    @JvmField val selectedColor: Long, @JvmField val unselectedColor: Long, @JvmField val disabledColor: Long,
)

enum class TypographyTokens { LABEL }

object ThemeValues {
    @JvmStatic
    fun resolve(token: TypographyTokens, composer: Composer): TextStyle =
        composeValue(composer) { MaterialTheme.typography.labelMedium }
}

object ColorAnimations {
    @JvmStatic
    fun animateColor(color: Long, spec: AnimSpec, composer: Composer): State<ColorValue> = composeValue(composer) {
        @Suppress("UNCHECKED_CAST")
        val animated = animateColorAsState(Color(color.toULong()), spec as AnimationSpec<Color>, label = "color")
        remember(animated) { derivedStateOf { ColorValue(animated.value.value.toLong()) } }
    }
}

object ContentProviders {
    @JvmStatic
    fun provideColorAndStyle(color: Long, style: TextStyle, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) {
        ComposeBridge.call(composer, changed) {
            CompositionLocalProvider(
                LocalContentColor provides Color(color.toULong()),
                LocalTextStyle provides LocalTextStyle.current.merge(style),
            ) {
                content.invoke(currentComposer, 0)
            }
        }
    }
}

/** OutlinedTextFieldDefaults.Container; `$default` bits 3, 6 and 7: modifier and the two thicknesses. */
class ToggleIndicator {
    fun render(
        enabled: Boolean, isError: Boolean, interactionSource: InteractionSource, modifier: Modifier?,
        colors: TextFieldColors, shape: Shape, focusedThickness: Float, unfocusedThickness: Float,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        ComposeBridge.call(composer, changed) {
            OutlinedTextFieldDefaults.Container(
                enabled = enabled, isError = isError, interactionSource = interactionSource,
                modifier = if (ComposeBridge.isDefault(defaults, 3)) Modifier else modifier ?: Modifier,
                colors = colors, shape = shape,
                focusedBorderThickness = if (ComposeBridge.isDefault(defaults, 6))
                    OutlinedTextFieldDefaults.FocusedBorderThickness else androidx.compose.ui.unit.Dp(focusedThickness),
                unfocusedBorderThickness = if (ComposeBridge.isDefault(defaults, 7))
                    OutlinedTextFieldDefaults.UnfocusedBorderThickness else androidx.compose.ui.unit.Dp(unfocusedThickness),
            )
        }
    }

    companion object {
        @JvmField val DEFAULT = ToggleIndicator()
    }
}

// DecorationBoxContent: the decoration box call of foundation's CoreTextField

interface ComposeLambda {
    fun call(content: Any?, composer: Composer, changed: Int): Any?
}

/** Also SwitchLambda case 2's source: its producer and ticks, and the subscription made when it is ready. */
open class DataSource {
    @JvmField var producer: Producer? = null
    @JvmField var startTicks: TickSource? = null
    @JvmField var endTicks: TickSource? = null
    @JvmField var subscription: Subscription? = null

    fun isReady(): Boolean = producer != null
}
class Paging
class Config
open class Sink
class StateSource
class SlotHolder
class Callbacks
class Strategy
class ContentHolder(@JvmField val target: Any?)
class Extras

/**
 * The inner text field that CoreTextField hands its decoration box. It lays out nothing (no text,
 * cursor or selection): it emits nothing.
 */
class InnerTextFieldContent(
    vararg captured: Any?,
) : Function2<Composer, Int, Unit> {
    @Suppress("unused") private val values = captured

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
    }
}
