// The types that ContainerKt, material3's Surface written in Java, names, over the real Compose
// types (the app's screens call material3's Surface). Its content lambdas (SurfaceContent,
// InteractiveSurfaceContent, ClickableSurfaceContent) have no bodies: they hold their captures only.
@file:JvmName("ContainerCopy")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTonalElevationEnabled
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

/** Compose's Modifier, held in [modifier]; then chains another after it. */
open class UiModifier(@JvmField val modifier: Modifier) {
    fun then(other: UiModifier) = UiModifier(modifier.then(other.modifier))
}

/** The empty Modifier. */
object EmptyModifier : UiModifier(Modifier)

/** Compose's Shape. */
class OutlineShape(@JvmField val shape: Shape)

/** BorderStroke: its width in dp and its brush. */
class Border(@JvmField val width: Float, @JvmField val brush: Brush)

/** Modifier.border(width, brush, shape). */
class BorderModifier(width: Float, brush: Brush, shape: OutlineShape) :
    UiModifier(Modifier.border(width.dp, brush, shape.shape))

/** A CompositionLocal ([local]); provides gives it a value. */
class LocalKey(@JvmField val local: ProvidableCompositionLocal<Any?>) {
    /** compositionLocalOf(defaultFactory); the int is 0 at ContainerKt's one call. */
    constructor(kind: Int, defaultFactory: DefaultFactory) : this(compositionLocalOf { defaultFactory.invoke() })

    fun provides(value: Any?) = LocalBinding(local provides value)
}

/** A value given to a CompositionLocal (ProvidedValue). */
class LocalBinding(@JvmField val value: ProvidedValue<*>)

/** The default-value lambdas of compositionLocalOf: kind 25, ContainerKt's one, is 0.dp. */
class DefaultFactory(kind: Int) : () -> Any? {
    override fun invoke(): Any? = DpValue(0f)
}

/** material3's ColorScheme as ContainerKt reads it: the surface colour and its tint. */
class ColorPalette(scheme: ColorScheme) {
    @JvmField val surface = scheme.surface.value.toLong()
    @JvmField val surfaceTint = scheme.surfaceTint.value.toLong()
}

/** material3's colour locals: the colour scheme, whether tonal elevation tints, contentColorFor. */
object PaletteLocals {
    @JvmField
    val LOCAL_PALETTE: CompositionLocal<ColorPalette> = staticCompositionLocalOf { ColorPalette(lightColorScheme()) }

    @JvmField
    val LOCAL_TONAL_ENABLED: CompositionLocal<Boolean> = LocalTonalElevationEnabled

    @JvmStatic
    fun contentColorFor(color: Long, composer: UiComposer): Long {
        val block: @Composable () -> Color = { contentColorFor(Color(color.toULong())) }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> Color).invoke(composer, 0).value.toLong()
    }
}

/** material3's LocalContentColor, holding the copy's boxed colours. */
object ContentColorLocals {
    @JvmField
    val LOCAL_CONTENT_COLOR = LocalKey(compositionLocalOf<Any?> { ColorValue(Color.Black.value.toLong()) })
}

/** CompositionLocalProvider and Modifier.background, as ContainerKt calls them. */
object UiFunctions {
    @JvmStatic
    fun provideLocals(bindings: Array<LocalBinding>, content: Any, composer: UiComposer, changed: Int) =
        ComposeBridge.call(composer, changed) {
            CompositionLocalProvider(*Array(bindings.size) { bindings[it].value }) {
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Any?).invoke(currentComposer, 0)
            }
        }

    @JvmStatic
    fun background(modifier: UiModifier, color: Long, shape: OutlineShape) =
        UiModifier(modifier.modifier.background(Color(color.toULong()), shape.shape))
}

/** Colour equality on packed colours. */
object PackedValues {
    @JvmStatic
    fun equal(first: Long, second: Long) = first == second
}

/** Color.copy(alpha): [color] with [alpha]. */
fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** Color.compositeOver: [foreground] laid over [background]. */
fun compositeOver(foreground: Long, background: Long): Long =
    Color(foreground.toULong()).compositeOver(Color(background.toULong())).value.toLong()

/** Modifier.graphicsLayer(shadowElevation, shape, clip = false): the surface's shadow. */
fun shadow(modifier: UiModifier, elevation: Float, shape: OutlineShape) =
    UiModifier(modifier.modifier.graphicsLayer(shadowElevation = elevation, shape = shape.shape, clip = false))

class SurfaceContent(
    modifier: UiModifier, shape: OutlineShape, color: Long, elevation: Float, border: Border?, shadowElevation: Float,
    content: ComposableContent,
)

class InteractiveSurfaceContent(
    modifier: UiModifier, shape: OutlineShape, color: Long, elevation: Float, border: Border?, selected: Boolean,
    interactionTracker: InteractionTracker, enabled: Boolean, onClick: ActionCallback, shadowElevation: Float,
    content: ComposableContent,
)

class ClickableSurfaceContent(
    modifier: UiModifier, shape: OutlineShape, color: Long, elevation: Float, border: Border?,
    interactionTracker: InteractionTracker, enabled: Boolean, onClick: ActionCallback, shadowElevation: Float,
    content: ComposableContent,
)

// Also named by UiHelpers.

/** Compose's Dp, boxed: value is in dp. */
class DpValue(@JvmField val value: Float) {
    companion object {
        /** Dp's equality of two unboxed values. */
        @JvmStatic
        fun areEqual(first: Float, second: Float) = first.compareTo(second) == 0
    }
}

/** Compose's MutableInteractionSource (new InteractionTracker() is MutableInteractionSource()). */
class InteractionTracker : MutableInteractionSource by MutableInteractionSource()
