// The types that the library cases of SwitchLambda (Animatable's frame blocks, a scroll frame
// block, InfiniteTransition's frame callback, FlowRow's measure helper, two DisposableEffect
// bodies) and CaptureTask's default case (rememberSaveable's holder) name. These types hold only
// what the cases read and write.
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs

// Animation frame blocks (cases 0, 3 and the default).

/** An animation's running scope: its current value, and the cancel that stops it. */
abstract class ScopeEvent(@JvmField val value: ValueRef) {
    abstract fun cancel()
}

/** Compose's Animatable, as its bounded frame block reads it: the state and the clamp to the bounds. */
abstract class BoundedAnimatable(@JvmField val animState: RunState) {
    abstract fun transform(value: Any?): Any?
}

class ValueState(@JvmField val state: MutableState<Any?>)

class Flag(@JvmField var value: Boolean)

class Target(@JvmField var value: Float)

class Spring

interface Curve {
    fun consume(spring: Spring, delta: Float): Float
}

/** A predicate on the value reached (Boolean result). */
interface Check : CacheLookup

object Floats {
    /** Below half a pixel: nothing to scroll. */
    @JvmStatic
    fun isNegligible(value: Float): Boolean = abs(value) < 0.5f
}

/** InfiniteTransition: its animations, the start of the run, whether one still runs. */
class AnimationClock(@JvmField val items: ItemBuffer, @JvmField val isRunning: MutableState<Any?>, @JvmField val done: MutableState<Any?>) {
    @JvmField var startTime = Long.MIN_VALUE
}

class ItemBuffer(@JvmField val content: Array<Any?>, @JvmField val size: Int)

abstract class ItemAnimation(@JvmField val targetValue: Any?) {
    abstract fun valueAt(playTime: Long): Any?

    abstract fun isFinishedAt(playTime: Long): Boolean
}

/** One animation of an InfiniteTransition ([state] is the transition). */
class Item(@JvmField val state: AnimationClock, @JvmField val value: MutableState<Any?>, @JvmField val animation: ItemAnimation) {
    @JvmField var restart = true
    @JvmField var finished = false
    @JvmField var startOffset = 0L
}

// FlowRow's measure helper (case 4).

class WidthData(@JvmField var count: Int)

class WidthLimit(@JvmField val orientation: Orientation)

interface Sizes {
    fun count(): Int

    /** The packed size (width high, height low) of item [index]. */
    fun sizeAt(index: Int): Long
}

class Measure(@JvmField val sizes: Sizes?)

// DisposableEffect bodies (cases 2 and 5).

class Source2

class Lookup

class Bridge

class Holder2 {
    @JvmField var entry: Triple<*, *, *>? = null
}

/** The onDispose of an effect: 9 forgets the holder's entry; 1 (a subscription's effect) has nothing to undo. */
class DisposeAction(@JvmField val kind: Int, @JvmField val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 9) (target as Holder2).entry = null
    }
}

class Producer

class TickSource

class LockToken

class Ref {
    @JvmField var value: Any? = null
}

class Action(@JvmField val producer: Producer?, @JvmField val ticks: TickSource?, @JvmField val ref: Ref, @JvmField val kind: Int)

class Pending {
    private val registered = ArrayList<Any?>()

    fun register(sink: Sink, lock: LockToken, action: Action, endTicks: TickSource?) {
        registered += action
    }
}

class Node(@JvmField val pending: Pending) {
    @JvmField val current = AtomicReference<Subscription?>()
}

class Subscription(@JvmField val node: Node, @JvmField val pending: Pending)

// rememberSaveable's holder (CaptureTask's default case).

interface StateSaver

interface RegistryEntry

class RegistryEntryImpl(@JvmField val holder: SaveableEntryHolder) : RegistryEntry {
    fun unregister() {
        if (holder.entry === this) holder.entry = null
    }
}

class SaveableEntryHolder {
    @JvmField var registry: StateRegistry? = null
    @JvmField var key: String? = null
    @JvmField var saver: StateSaver? = null
    @JvmField var value: Any? = null
    @JvmField var inputs: Array<Any?>? = null
    @JvmField var entry: RegistryEntry? = null

    /** Registers the value under [key] with [registry]. */
    fun register() {
        if (registry != null) entry = RegistryEntryImpl(this)
    }
}
