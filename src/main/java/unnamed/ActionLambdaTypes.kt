// The types that ActionLambda's library cases name: a clickable node's focus change (0), Room's
// invalidation observers (18), a completion handler (19), the Ktor OkHttp engine's client builder
// (20), a gesture node (23), a callback registry (24) and the legacy text field's key input (25).
// These types hold only what the cases read, write and call.
package unnamed

import android.view.KeyEvent
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A suspend lambda of a library case that does nothing. */
abstract class CopiedSuspendLambda : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = Unit
}

// case 0: AbstractClickableNode's focus change

/** A press interaction. */
class p63

/** An ObjectMap of key presses: a its metadata words, c its values; a() clears it. */
class ql2 {
    @JvmField var a = LongArray(0)
    @JvmField var c = arrayOfNulls<Any?>(0)

    fun a() {
        a = LongArray(0)
        c = arrayOfNulls(0)
    }
}

/** The clickable node: its key presses, interaction source, current press and coroutine scope. */
abstract class w {
    @JvmField val n0 = ql2()
    @JvmField var Z: Any? = null
    @JvmField var p0: p63? = null

    abstract fun Z0()
    abstract fun a1()
    abstract fun C0(): CoroutineScope
}

/** Emits the cancel of a press (kind 0: a key press, 1: the pointer press). */
class u(@JvmField val node: w, @JvmField val press: p63, completion: Continuation<*>?, @JvmField val kind: Int) :
    CopiedSuspendLambda()

// case 18: InvalidationTracker's observers

/** The invalidation tracker: c its observers, d their lock. */
class lz1 {
    @JvmField val c: MutableMap<Any?, Any?> = LinkedHashMap()
    @JvmField val d = ReentrantLock()
}

/** An observer wrapper. */
class ss2

// case 19

abstract class c02 {
    abstract fun n(cause: Throwable)
}

// case 20: OkHttpEngine.createOkHttpClient

/** The timeout settings: b connect, c socket (ms). */
class ar1(@JvmField val b: Number?, @JvmField val c: Number?)

/** The engine: M its config; R the client prototype. */
class et2(@JvmField val M: Any) {
    companion object {
        @JvmField val R: kotlin.Lazy<zs2> = lazy { zs2(ys2()) }
    }
}

/** The client builder's settings, in the client's field order. */
class ys2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField val c = ArrayList<Any?>()
    @JvmField val d = ArrayList<Any?>()
    @JvmField var e: Any? = null
    @JvmField var f = true
    @JvmField var g: Any? = null
    @JvmField var h = true
    @JvmField var i = true
    @JvmField var j: Any? = null
    @JvmField var k: Any? = null
    @JvmField var l: Any? = null
    @JvmField var m: Any? = null
    @JvmField var n: Any? = null
    @JvmField var o: Any? = null
    @JvmField var p: Any? = null
    @JvmField var q: Any? = null
    @JvmField var r: Any? = null
    @JvmField var s: Any? = null
    @JvmField var t: Any? = null
    @JvmField var u: Any? = null
    @JvmField var v = 0
    @JvmField var w = 10_000
    @JvmField var x = 10_000
    @JvmField var y: Any? = null
    @JvmField var z: Any? = null
}

/** The client, built from a builder. */
class zs2(builder: ys2) {
    @JvmField val J = builder.a
    @JvmField val K = builder.b
    @JvmField val L: List<Any?> = builder.c.toList()
    @JvmField val M: List<Any?> = builder.d.toList()
    @JvmField val N = builder.e
    @JvmField val O = builder.f
    @JvmField val P = builder.g
    @JvmField val Q = builder.h
    @JvmField val R = builder.i
    @JvmField val S = builder.j
    @JvmField val T = builder.k
    @JvmField val U = builder.l
    @JvmField val V = builder.m
    @JvmField val W = builder.n
    @JvmField val X = builder.o
    @JvmField val Y = builder.p
    @JvmField val Z = builder.q
    @JvmField val a0 = builder.r
    @JvmField val b0 = builder.s
    @JvmField val c0 = builder.t
    @JvmField val d0 = builder.u
    @JvmField val e0 = builder.v
    @JvmField val f0 = builder.w
    @JvmField val g0 = builder.x
    @JvmField val h0 = builder.y
    @JvmField val i0 = builder.z
}

/** The dispatcher the client gets. */
class d44(@JvmField val kind: Int)

class sd2

object dr1 {
    @JvmField val a = sd2()
}

object xi4 {
    /** A duration in ms as the builder keeps it. */
    @JvmStatic fun b(millis: Long): Int = millis.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
}

object c80 {
    /** addAll, source first. */
    @JvmStatic fun l0(source: Collection<Any?>, target: MutableCollection<Any?>) {
        target.addAll(source)
    }
}

// case 23: a gesture node handing a position to its nearest ancestor of a kind

/** A position (packed Offset). */
class ts2(@JvmField val a: Long)

abstract class j64 {
    abstract fun C0(): CoroutineScope
}

/** The ancestor node that takes the position. */
class n64

/** The traversal key of n64. */
object o64 {
    @JvmField val a = Any()
}

object af4 {
    /** The nearest ancestor with the key: none, as there is no node tree. */
    @JvmStatic fun q(node: Any, key: Any): Any? = null
}

class i64(@JvmField val node: j64, @JvmField val position: Long)

class r(
    @JvmField val node: j64, @JvmField val position: Long, @JvmField val target: n64, @JvmField val onResult: i64,
    completion: Continuation<*>?,
) : CopiedSuspendLambda()

// case 24

class c64 {
    @JvmField val b = Registry()

    class Registry {
        private val callbacks = ArrayList<UnaryLambda>()

        fun a(callback: UnaryLambda) {
            callbacks.add(callback)
        }
    }
}

// case 25: the legacy text field's key input

/** A key event (Compose's value class over the platform event). */
class q22(@JvmField val a: KeyEvent)

/** An annotated string. */
class jh(@JvmField val text: String)

/** A text field value: a its text, b its selection (packed TextRange). */
class i84(@JvmField val a: jh, @JvmField val b: Long) {
    companion object {
        /** copy, with its $default mask (bit 2: composition, kept). */
        @JvmStatic fun a(value: i84, text: jh, selection: Long, mask: Int): i84 = i84(text, selection)
    }
}

/** The prepared selection state: a the cached x position. */
class d94 {
    @JvmField var a: Any? = null
}

/** The dead key combiner: a the pending dead key. */
class ao0 {
    @JvmField var a: Int? = null
}

/** A commit-text edit command. */
class i90(@JvmField val text: String, @JvmField val newCursorPosition: Int)

/** A key command: J whether it edits the text. */
class m22(@JvmField val J: Boolean)

/** The platform's default key mapping: s maps a key event to a command. */
class y22 {
    /** The mapping has no table: no event maps to a command. */
    fun s(event: KeyEvent): m22? = null

    companion object {
        @JvmField val a = y22()
    }
}

object pa {
    /** The key event's type: 2 down, 1 up, 0 unknown. */
    @JvmStatic fun o0(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}

object mt4 {
    @JvmStatic fun H(element: Any?): List<Any?> = listOf(element)
}

/** A boolean reference: J its value. */
class ud3 {
    @JvmField var J = false
}

/** A selection being prepared from a value: f its selection, g its text. */
class m74(value: i84, @JvmField val offsetMapping: Any?, @JvmField val layout: Any?, @JvmField val state: d94) {
    @JvmField var f: Long = value.b
    @JvmField var g: jh = value.a
}

object e94 {
    /** TextRange equality of the packed values. */
    @JvmStatic fun b(first: Long, second: Long): Boolean = first == second
}

/** Runs a key command on the prepared selection and records whether it was handled. */
class o2(@JvmField val command: m22, @JvmField val input: i74, @JvmField val handled: ud3, @JvmField val kind: Int) : UnaryLambda {
    override fun invoke(argument: Any?): Any? = Unit
}

/** The key input of a legacy text field. */
abstract class i74(@JvmField val a: LayoutState, @JvmField val j: UnaryLambda) {
    @JvmField val f = d94()
    @JvmField var d = true
    @JvmField val i = ao0()
    @JvmField var c = i84(jh(""), 0L)
    @JvmField var g: Any? = null
    @JvmField val h = UndoState()

    /** Applies edit commands to the value. */
    abstract fun a(commands: List<Any?>)

    /** The field's state: d its layout result. */
    interface LayoutState {
        fun d(): Any?
    }

    /** The undo manager: e forces the next snapshot. */
    class UndoState {
        @JvmField var e = false
    }
}
