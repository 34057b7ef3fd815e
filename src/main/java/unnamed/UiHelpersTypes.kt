// The types that the library code among UiHelpers' statics names: kotlinx.serialization's Json
// builder, Room's transaction plumbing, kotlinx.coroutines' reusable continuation, the navigation
// graph builder, CameraX's frames and EXIF writer, layout and modifier internals. These types hold
// only what that code reads and writes.
package unnamed

import android.graphics.RectF
import android.util.LruCache
import androidx.camera.core.ImageProxy
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.layout.OnGloballyPositionedModifier
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.SerializationException
import sun.misc.Unsafe
import java.io.FilterOutputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.util.Enumeration
import java.util.concurrent.Executor
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

class SharedState

/**
 * LruCache's default sizeOf counts each entry as 1, so maxSize is the number of entries kept
 * before the least recently used is evicted.
 */
class BoundedCache(maxSize: Int) : LruCache<Any, Any>(maxSize)

class BufferPool(@JvmField val capacity: Int)

class ByteBufferHolder(@JvmField val buffer: ByteBuffer)

/** kotlinx.serialization's SerializationException, as the decoder base throws it. */
class SerializationError(message: String) : SerializationException(message)

// kotlinx.serialization.json: the configuration that buildJson copies.

enum class DiscriminatorMode { NONE, ALL_JSON_OBJECTS, POLYMORPHIC }

class SerialModule

/**
 * Positional order matters: JsonFormatDefault.config fills these twelve fields in exactly this
 * order.
 */
class JsonFormatConfig(
    @JvmField val encodeDefaults: Boolean, @JvmField val ignoreUnknownKeys: Boolean, @JvmField val isLenient: Boolean,
    @JvmField val allowStructuredMapKeys: Boolean, @JvmField val prettyPrint: Boolean, @JvmField val prettyPrintIndent: String,
    @JvmField val classDiscriminator: String, @JvmField val explicitNulls: Boolean, @JvmField val coerceInputValues: Boolean,
    @JvmField val useArrayPolymorphism: Boolean, @JvmField val discriminatorMode: DiscriminatorMode,
    @JvmField val allowTrailingComma: Boolean,
)

/**
 * These defaults match JsonFormatDefault.config: explicitNulls is true and the other five are
 * false.
 */
class JsonFormatBuilder {
    @JvmField var encodeDefaults = false
    @JvmField var ignoreUnknownKeys = false
    @JvmField var isLenient = false
    @JvmField var useArrayPolymorphism = false
    @JvmField var explicitNulls = true
    @JvmField var allowStructuredMapKeys = false
}

class JsonFormat(@JvmField val config: JsonFormatConfig, @JvmField val module: SerialModule)

object JsonFormatDefault {
    /**
     * Read positionally: encodeDefaults, ignoreUnknownKeys, isLenient, allowStructuredMapKeys and
     * prettyPrint are false, the indent is four spaces, the discriminator is "type", explicitNulls
     * is true, coerceInputValues and useArrayPolymorphism are false, the mode is POLYMORPHIC, and
     * allowTrailingComma is false.
     */
    @JvmField
    val config = JsonFormatConfig(false, false, false, false, false, "    ", "type", true, false, false,
        DiscriminatorMode.POLYMORPHIC, false)

    @JvmField val module = SerialModule()
}

// Room: the transaction of a suspending block.

abstract class AppDatabaseBase {
    /**
     * Null until something assigns it; nothing in this class sets it.
     */
    @JvmField var transactionExecutor: TransactionExecutor? = null

    abstract fun isOpen(): Boolean

    abstract fun isWritable(): Boolean

    abstract fun inTransaction(): Boolean
}

/**
 * Every Executor call is delegated unchanged to the wrapped executor.
 */
class TransactionExecutor(private val executor: Executor) : Executor by executor

class TransactionDispatcher(private val executor: Executor) : CoroutineDispatcher() {
    /**
     * Every block is handed to the executor whatever the context, so the coroutine's code runs on
     * the executor's threads.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) = executor.execute(block)
}

/**
 * Registered under KEY, so context[TransactionElement.KEY] finds this element; dispatcher may be
 * null.
 */
class TransactionElement(@JvmField val dispatcher: TransactionDispatcher?) : AbstractCoroutineContextElement(KEY) {
    companion object {
        @JvmField val KEY = object : CoroutineContext.Key<TransactionElement> {}
    }
}

object ContextKeys {
    /**
     * The same key object as TransactionElement.KEY, so a lookup through either name finds the
     * same element.
     */
    @JvmField val TRANSACTION_KEY: CoroutineContext.Key<TransactionElement> = TransactionElement.KEY
}

/** The suspend block run inside the transaction: the caller's block, with the transaction's continuation. */
class TransactionBlock(@JvmField val block: CacheLookup, @JvmField val completion: Any?, @JvmField val arity: Int) :
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * The scope is not used; the continuation is passed to block as its only argument.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = block.invoke(continuation)
}

class TransactionRunnable(
    @JvmField val continuation: CancellableCont, @JvmField val database: AppDatabaseBase,
    @JvmField val block: TransactionBlock, @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        // Runs the block to completion on the executor thread by blocking, then passes its value
        // or its thrown exception, as a Result, to the continuation.
        continuation.resumeWith(runCatching { kotlinx.coroutines.runBlocking { kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(this, it) } } })
    }
}

// kotlinx.coroutines: the reusable cancellable continuation of a dispatched continuation.

object UnsafeAccess {
    /**
     * Reads the static theUnsafe field by reflection; setting it accessible comes first, because
     * get fails on a private field otherwise.
     */
    @JvmField
    val UNSAFE: Unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
}

/**
 * Declares no equals, so two markers are equal only when they are the same object, even if their
 * symbol strings match.
 */
class MarkerSymbol(@JvmField val symbol: String)

object ReusableMarkers {
    @JvmField val REUSABLE_CLAIMED = MarkerSymbol("REUSABLE_CLAIMED")
}

object ActiveState {
    @JvmField val ACTIVE = MarkerSymbol("Active")
}

class CompletedState(@JvmField val result: Any?, @JvmField val cancelCause: Throwable?)

abstract class DispatchedContinuationRef : Continuation<Any?> {
    @Volatile @JvmField var reusableCancellableContinuation: Any? = null

    companion object {
        /**
         * The field offset that Unsafe needs in order to read or swap
         * reusableCancellableContinuation in place.
         */
        @JvmField
        val REUSABLE_OFFSET: Long = UnsafeAccess.UNSAFE.objectFieldOffset(
            DispatchedContinuationRef::class.java.getDeclaredField("reusableCancellableContinuation"))
    }
}

/**
 * Completes a delegate exactly when both resumeWith and getResult have happened, whichever of them
 * comes first.
 */
class CancellableCont(@JvmField val resumeMode: Int, @JvmField val delegate: Continuation<Any?>) : Continuation<Any?> {
    @Volatile @JvmField var decision: Int = 0
    /**
     * Starts at ACTIVE; a CompletedState here means a result has arrived.
     */
    @Volatile @JvmField var state: Any? = ActiveState.ACTIVE

    override val context: CoroutineContext get() = delegate.context

    fun initCancellability() {}

    /**
     * Returns the state to ACTIVE, which drops any stored result.
     */
    fun releaseClaim() {
        state = ActiveState.ACTIVE
    }

    fun resumeWithError(exception: Throwable) = resumeWith(Result.failure(exception))

    /**
     * The state is written and the decision read under one lock, so the delegate is resumed only
     * when getResult has already returned the suspension marker; if resumeWith comes first, the
     * result just waits for getResult.
     */
    override fun resumeWith(result: Result<Any?>) {
        val suspended = synchronized(this) {
            state = CompletedState(result.getOrNull(), result.exceptionOrNull())
            decision == SUSPENDED
        }
        if (suspended) delegate.resumeWith(result)
    }

    /** The result if it came already, else the suspension marker (the delegate is resumed later). */
    fun getResult(): Any? = synchronized(this) {
        // Example: if resumeWith(success 5) already ran, this returns 5 at once; if not, it sets
        // SUSPENDED and returns the marker, and a later resumeWith then resumes the delegate.
        val done = state as? CompletedState
        if (done == null) {
            decision = SUSPENDED
            return CoroutineMarkers.COROUTINE_SUSPENDED
        }
        // A failed result is rethrown here and is not returned as a value.
        done.cancelCause?.let { throw it }
        done.result
    }

    companion object {
        private const val SUSPENDED = 1

        /**
         * Offsets of state and decision for in-place access through Unsafe.
         */
        @JvmField
        val STATE_OFFSET: Long = UnsafeAccess.UNSAFE.objectFieldOffset(CancellableCont::class.java.getDeclaredField("state"))

        @JvmField
        val DECISION_OFFSET: Long = UnsafeAccess.UNSAFE.objectFieldOffset(CancellableCont::class.java.getDeclaredField("decision"))
    }
}

// Navigation: a composable destination added to a graph being built.

class NavProviders {
    private val navigators = HashMap<KClass<*>, Any>()

    /**
     * Creates one ComposableNavigator for a type the first time it is requested and returns that
     * same instance on every later call for the type.
     */
    fun navigator(type: KClass<*>): Any = navigators.getOrPut(type) { ComposableNavigator() }
}

class ComposableNavigator

class NavBuilder(@JvmField val providers: NavProviders) {
    @JvmField val destinations = ArrayList<Any>()
}

class DestinationBuilder(
    @JvmField val navigator: ComposableNavigator, @JvmField val route: String, @JvmField val content: ComposableContent,
) {
    /**
     * Returns the builder itself; route, navigator and content are those given to the constructor.
     */
    fun build(): DestinationBuilder = this
}

// Geometry, layout and modifier internals.

class FloatRect : RectF()

interface LayoutChild {
    fun parentData(): Any?
}

class LayoutIdData(@JvmField val layoutId: Any?)

/** A modifier that hands the callback the layout's coordinates once it is placed. */
class CallbackModifierElement(@JvmField val callback: CacheLookup) : OnGloballyPositionedModifier {
    /**
     * The callback receives the LayoutCoordinates object itself; whatever it returns is ignored.
     */
    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        callback.invoke(coordinates)
    }
}

// CameraX: a frame and the EXIF data written with a JPEG.

interface CameraFrame : ImageProxy {
    /**
     * Narrows the plane array type, so callers get FramePlane without casting.
     */
    override fun getPlanes(): Array<FramePlane>

    /**
     * Null means the frame has no info to add to the EXIF data.
     */
    fun getImageInfo(): FrameInfo?
}

interface FramePlane : ImageProxy.PlaneProxy

interface FrameInfo {
    fun populateExif(builder: ExifDataBuilder)
}

class FrameCaptureException(message: String) : Exception(message)

class ExifTag(@JvmField val name: String)

class ExifData(@JvmField val directories: List<*>) {
    companion object {
        @JvmField val TAGS = arrayOf<ExifTag>()
    }
}

class ExifDataBuilder {
    /**
     * Four empty maps in a fixed order; setOrientationDegrees writes into the first of them.
     */
    @JvmField val attributes = ArrayList<MutableMap<String, String>>(List(4) { LinkedHashMap() })

    /**
     * directories[0] must exist; a null value removes the name from it rather than storing null.
     */
    fun setAttribute(name: String, value: String?, directories: List<*>) {
        @Suppress("UNCHECKED_CAST")
        val primary = directories[0] as MutableMap<String, String>
        if (value == null) primary.remove(name) else primary[name] = value
    }

    /**
     * Writes only into the last non-empty map, and only when the name is absent there; when every
     * map is empty nothing is written. Each element must be a Map or the cast throws.
     */
    fun setDefaultAttribute(name: String, value: String, directories: List<*>) {
        @Suppress("UNCHECKED_CAST")
        (directories.lastOrNull { (it as Map<*, *>).isNotEmpty() } as MutableMap<String, String>?)?.putIfAbsent(name, value)
    }

    /**
     * Example: 270 degrees gives 270/90 = 3, then 3 % 4 = 3, stored as "3"; 450 gives 5 % 4 = 1.
     */
    fun setOrientationDegrees(degrees: Int) = setAttribute("Orientation", ((degrees / 90) % 4).toString(), attributes)

    companion object {
        @JvmField val DEFAULTS = Any()
    }
}

/**
 * Enumerates the builder's maps in their list order.
 */
class ExifDirectoryEnumeration(builder: ExifDataBuilder) :
    Enumeration<Any> by java.util.Collections.enumeration(builder.attributes as Collection<Any>)

class ExifOutputStream(out: OutputStream, @JvmField val exifData: ExifData) : FilterOutputStream(out) {
    companion object {
        /**
         * "Exif" followed by two NUL characters, six characters in all.
         */
        @JvmField val IDENTIFIER = "Exif\u0000\u0000"
    }
}

// Compose UI accessibility: a semantics node as the accessibility code reads it.

class SemanticsKey(@JvmField val key: androidx.compose.ui.semantics.SemanticsPropertyKey<*>)

class SemanticsProps(private val values: Map<Any, Any?>) {
    /**
     * A SemanticsKey is unwrapped to its property key, so contains and get find the same entry
     * whether they are given the wrapper or the bare key.
     */
    private fun keyOf(key: Any) = (key as? SemanticsKey)?.key ?: key

    fun contains(key: Any): Boolean = values.containsKey(keyOf(key))

    fun get(key: Any): Any? = values[keyOf(key)]
}

class SemanticsConfig(@JvmField val props: SemanticsProps, @JvmField val mergeDescendants: Boolean)

class SemanticsNodeRef(
    @JvmField val outerNode: Any?, @JvmField val mergingEnabled: Boolean, @JvmField val layoutNode: Any?,
    private val unmerged: SemanticsConfig,
) {
    /**
     * The same object that unmergedConfig returns; no merging happens here.
     */
    @JvmField val config: SemanticsConfig = unmerged

    fun unmergedConfig(): SemanticsConfig = unmerged

    /**
     * A node counts as important when it merges its descendants or has a content description of
     * its own.
     */
    fun isImportant(): Boolean = unmerged.mergeDescendants || unmerged.props.contains(SemanticsKeys.CONTENT_DESCRIPTION)
}

enum class TriState { On, Off, Indeterminate }

class RoleValue(@JvmField val value: Int)

class ProgressRange(@JvmField val lower: Float, @JvmField val upper: Float)

class ProgressInfo(@JvmField val current: Float, @JvmField val range: ProgressRange) {
    companion object {
        /**
         * Current value 0 over the range 0 to 0.
         */
        @JvmField val INDETERMINATE = ProgressInfo(0f, ProgressRange(0f, 0f))
    }
}

object AccessibilityChecks {
    /**
     * True when the node's props contain the INVISIBLE key, whatever value that key holds.
     */
    @JvmStatic
    fun isHidden(node: SemanticsNodeRef): Boolean = node.config.props.contains(SemanticsKeys.INVISIBLE)
}

// OkHttp: the date formats of a cookie's expiry.

object CookieDates {
    /**
     * Example: "08:49:37 GMT" gives the groups 08, 49 and 37; each field may have one or two
     * digits.
     */
    @JvmField val TIME_PATTERN: java.util.regex.Pattern = java.util.regex.Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*")
    @JvmField val DAY_PATTERN: java.util.regex.Pattern = java.util.regex.Pattern.compile("(\\d{1,2})[^\\d]*")
    /**
     * Case-insensitive; only the first three letters are captured, so "September" matches as sep.
     */
    @JvmField
    val MONTH_PATTERN: java.util.regex.Pattern = java.util.regex.Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*")
    /**
     * Accepts two to four digits, so "94" and "1994" both match.
     */
    @JvmField val YEAR_PATTERN: java.util.regex.Pattern = java.util.regex.Pattern.compile("(\\d{2,4})[^\\d]*")
}

object TimeZones {
    /**
     * Looks up the zone ID "GMT".
     */
    @JvmField val UTC: java.util.TimeZone = java.util.TimeZone.getTimeZone("GMT")
}

// material3's floating action buttons, written as ActionCard, CompactActionCard, StyledContainer and
// StyledSurface: their theme tokens, elevation and content.

class ShapeSpec(shape: androidx.compose.ui.graphics.Shape) : androidx.compose.ui.graphics.Shape by shape

class BorderSpec(
    @JvmField val restingElevation: Float, @JvmField val pressedElevation: Float, @JvmField val focusedElevation: Float,
    @JvmField val hoveredElevation: Float,
)

object ShapeTokens {
    /**
     * The token "CornerMedium" gives a 12 dp rounded shape; any other value, including null, gives
     * 16 dp.
     */
    @JvmStatic
    fun shapeFor(token: Any?, composer: androidx.compose.runtime.Composer): ShapeSpec =
        ShapeSpec(androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(if (token == "CornerMedium") 12f else 16f)))
}

object SmallFabTokens {
    /**
     * Passed to shapeFor, this token gives the 12 dp corners.
     */
    @JvmField val shapeToken = "CornerMedium"
    @JvmField val sizeToken = 40f
}

class ElevationHolder(initial: DpValue) {
    /**
     * Held in Compose state, so composables that read current are recomposed when it changes.
     */
    @JvmField val current = androidx.compose.runtime.mutableStateOf(initial)
}

class ElevationAnimation(initial: DpValue) {
    @JvmField val holder = ElevationHolder(initial)
}

class ElevationAnimator(
    @JvmField val restingElevation: Float, @JvmField val pressedElevation: Float, @JvmField val hoveredElevation: Float,
    @JvmField val focusedElevation: Float,
) {
    /**
     * The animation starts at the resting elevation.
     */
    @JvmField val animation = ElevationAnimation(DpValue(restingElevation))
}

/** The FAB's elevation effects (kinds 24 and 17): the FAB composables launch them; these hold their captures. */
class ElevationEffect(@JvmField val animator: ElevationAnimator, @JvmField val elevation: BorderSpec, completion: Any?, kind: Int) :
    SuspendCallback {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

class InteractionEffect(@JvmField val interactions: InteractionTracker, @JvmField val animator: ElevationAnimator, completion: Any?, kind: Int) :
    SuspendCallback {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}

/** The FAB's semantics block (kind 7): the button role. */
class SemanticsLambda(@JvmField val kind: Int) : CacheLookup {
    /**
     * The receiver must be a SemanticsPropertyReceiver, as the semantics modifier below passes it;
     * the role is set to Button.
     */
    override fun invoke(receiver: Any?): Any? {
        (receiver as androidx.compose.ui.semantics.SemanticsPropertyReceiver).role = androidx.compose.ui.semantics.Role.Button
        return Unit
    }
}

object SemanticsModifiers {
    /**
     * Runs the CacheLookup with the semantics receiver as its argument, which is the form
     * SemanticsLambda expects.
     */
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, block: CacheLookup): Modifier =
        modifier.semantics(mergeDescendants) { block.invoke(this) }
}

/** The FAB's content: its colour and text style provided, at least [minWidth] wide. */
class SurfaceContentLambda(
    @JvmField val contentColor: Long, @JvmField val textStyle: androidx.compose.ui.text.TextStyle, @JvmField val minWidth: Float,
    @JvmField val content: Any,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = ComposeBridge.call(composer, changed) {
        // The packed Long is turned back into a Color through toULong, and the colour and text
        // style are provided only to the content inside this block; content must be a composable
        // function with no parameters.
        androidx.compose.runtime.CompositionLocalProvider(
            androidx.compose.material3.LocalContentColor provides androidx.compose.ui.graphics.Color(contentColor.toULong()),
            androidx.compose.material3.LocalTextStyle provides textStyle,
        ) { (content as @androidx.compose.runtime.Composable () -> Unit)() }
    }
}

/** The extended FAB's row: the icon, and the text while [expanded]. */
class ExtendedContentLambda(@JvmField val expanded: Boolean, @JvmField val icon: Any, @JvmField val text: Any) :
    Function2<androidx.compose.runtime.Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = ComposeBridge.call(composer, changed) {
        androidx.compose.foundation.layout.Row {
            (icon as @androidx.compose.runtime.Composable () -> Unit)()
            // When expanded is false only the icon is drawn; the text lambda is not called.
            if (expanded) (text as @androidx.compose.runtime.Composable () -> Unit)()
        }
    }
}
