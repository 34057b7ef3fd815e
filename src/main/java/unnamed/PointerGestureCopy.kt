// The Compose pointer-input types that SegmentResolver (a gesture detector's loop) names.
package unnamed

import kotlin.coroutines.Continuation

/** Kotlin's Continuation, as SegmentResolver names it. */
typealias CoroutineContinuation = Continuation<Any?>

/** The box of a captured Boolean variable (Kotlin's Ref.BooleanRef). */
class BooleanBox {
    @JvmField var value = false
}

/** The box of a captured variable (Kotlin's Ref.ObjectRef). */
class ObjectBox {
    @JvmField var value: Any? = null
}

/** Compose's AwaitPointerEventScope, as a compiled state machine calls it. */
interface PointerScope {
    val owner: PointerOwner

    fun awaitEvent(pass: Any, continuation: CoroutineContinuation): Any?

    /** extendedTouchPadding, packed as a Size. */
    fun touchPadding(): Long
}

/** The node a pointer scope belongs to: size is its packed IntSize. */
interface PointerOwner {
    val size: Long
}

/** Compose's PointerEvent: type 2 is a release. */
interface PointerEventBatch {
    val changes: List<PointerChange>
    val type: Int
}

/** Compose's PointerInputChange; id is the packed PointerId, position the packed Offset. */
interface PointerChange {
    val id: Long
    val pressed: Boolean
    val previousPressed: Boolean
    val position: Long

    fun isConsumed(): Boolean
}

/** Compose's PointerEvent checks. */
object PointerChecks {
    /** changedToUpIgnoreConsumed. */
    @JvmStatic
    fun changedToUp(change: PointerChange): Boolean = change.previousPressed && !change.pressed

    /** isOutOfBounds: beyond the size widened by the touch padding. */
    @JvmStatic
    fun isOutOfBounds(change: PointerChange, size: Long, padding: Long): Boolean {
        val x = Float.fromBits((change.position ushr 32).toInt())
        val y = Float.fromBits(change.position.toInt())
        val padX = Float.fromBits((padding ushr 32).toInt())
        val padY = Float.fromBits(padding.toInt())
        return x < -padX || x > (size ushr 32).toInt() + padX || y < -padY || y > size.toInt() + padY
    }
}

/** The gesture helper that tells whether a pointer has gone up. */
object GestureUtils {
    @JvmStatic
    fun isPointerUp(event: PointerEventBatch, pointerId: Long): Boolean =
        event.changes.firstOrNull { it.id == pointerId }?.pressed != true
}

/** Compose's PointerId equality. */
object PointerIds {
    @JvmStatic
    fun equal(first: Long, second: Long): Boolean = first == second
}

/** The check failure of a compiled state machine. */
object Errors {
    @JvmStatic
    fun fail(message: String) {
        throw IllegalStateException(message)
    }
}
