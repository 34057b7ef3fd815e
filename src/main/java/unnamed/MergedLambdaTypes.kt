// The types that the library cases of the lambda classes DaoMapper and RoomDaoAction name:
// Compose animation vectors and state, snapshot observers, kotlinx descriptor building.
// These types hold only what the cases read and write.
package unnamed

import kotlinx.serialization.json.JsonPrimitive

class SavedListState(@JvmField val first: Int, @JvmField val second: Int, @JvmField val flag: Boolean)

class FloatBox(@JvmField var value: Float)

class FloatWrapper(@JvmField val value: Float)

class Vector2(@JvmField val x: Float, @JvmField val y: Float)

class Vector4(@JvmField val x: Float, @JvmField val y: Float, @JvmField val z: Float, @JvmField val w: Float)

class Rect4(@JvmField val x: Float, @JvmField val y: Float, @JvmField val z: Float, @JvmField val w: Float) {
    /** The same corner under Rect's names (GlyphPositionsFunction). */
    @JvmField val left: Float = x
    @JvmField val top: Float = y
}

class PackedFloatPair(@JvmField val packed: Long)

class PackedVector(@JvmField val packed: Long)

class PackedVectorAlt(@JvmField val packed: Long)

class PackedIntPair(@JvmField val packed: Long)

class PackedLongPair(@JvmField val packed: Long) {
    /** The same packed value under the name AnimationValueLookup reads. */
    @JvmField val bits: Long = packed

    companion object {
        /** IntSize's equals on the packed values; AnimationValueLookup compares with the unspecified sentinel. */
        @JvmStatic fun isUnspecified(a: Long, b: Long): Boolean = a == b

        /** The same equality under the name DispatchingTask calls. */
        @JvmStatic fun equal(a: Long, b: Long): Boolean = a == b
    }
}

class EntityField(@JvmField val column: Any?) {
    /** The tag NodeElement's node reads. */
    @JvmField var tag: Tag? = null
}

class EntityHolder

class SnapshotRecord

class SessionSet

class RegionRange(@JvmField val start: Int, @JvmField val end: Int)

class RegionSpan(@JvmField val start: Int, @JvmField val end: Int)

fun interface Easing {
    fun apply(fraction: Float): Float
}

class TimerState(@JvmField val easing: Easing) {
    @JvmField var endPosition = 0L
    @JvmField var lastPosition = 0L
    @JvmField var pending: Any? = null
    @JvmField var remaining = 0L
}

enum class StateField { ON_UPDATE }

fun interface StateListener {
    fun onStateChanged(state: ObservableState, event: StateField, field: Any?)
}

/** A position that listeners watch; a timer, when set, follows it. */
class ObservableState(@JvmField var listener: StateListener?, @JvmField var timer: TimerState?) {
    @JvmField var position = 0L
    @JvmField var field: Any? = null
    @JvmField var started = false

    fun reset() {
        position = 0L
        timer = null
    }

    fun start() {
        started = true
    }
}

class IntBuffer {
    @JvmField var values = IntArray(4)
    @JvmField var size = 0

    fun add(value: Int) {
        if (size == values.size) values = values.copyOf(size * 2)
        values[size++] = value
    }
}

object IntArrays {
    @JvmStatic
    fun toArray(buffer: IntBuffer): IntArray = buffer.values.copyOf(buffer.size)
}

/** The observers told of each applied snapshot, guarded by [lock]. */
object ObserverRegistry {
    @JvmField val lock = Any()
    @JvmField val observers = ArrayList<Function1<Any?, Any?>>()
}

/** A serial descriptor being built: its element names, in order. */
class StructureScope {
    @JvmField val elementNames = ArrayList<String>()
}

object StructureSupport {
    @JvmStatic
    fun build(scope: StructureScope, flags: Int) = Unit
}

/** A descriptor computed on first use by [provider]. */
class LazyElement(@JvmField val provider: ElementProvider) {
    val value by lazy { provider.invoke() }
}

class ElementProvider(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = kind
}

class ElementBuilder {
    @JvmField val elements = LinkedHashMap<String, LazyElement>()

    companion object {
        @JvmStatic
        fun addElement(builder: ElementBuilder, name: String, element: LazyElement) {
            builder.elements[name] = element
        }
    }
}

class JsonValueNode(@JvmField val text: String) {
    override fun toString() = text
}

object QuotedStrings {
    /** Appends [value] as a JSON string literal, quoted and escaped. */
    @JvmStatic
    fun appendQuoted(builder: StringBuilder, value: String) {
        builder.append(JsonPrimitive(value).toString())
    }
}
