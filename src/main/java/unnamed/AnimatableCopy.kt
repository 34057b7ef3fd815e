// The Compose animation types that BoundedStepRunner (Animatable.runAnimation's loop) names.
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Compose's Animatable, as runAnimation uses it: applyStep clamps to the bounds, finishRun ends the run. */
interface BoundedStateViewModel {
    val current: RunState
    val converter: ValueConverter
    val snapshot: MutableState<Any?>
    val running: MutableState<Boolean>

    fun applyStep(state: RunState): Boolean

    fun finishRun()
}

/** Compose's TwoWayConverter, one way. */
interface ValueConverter {
    fun toVector(value: Any?): Any?
}

/** Compose's Animation: its target value. */
interface BoundSnapshot {
    val value: Any?
}

/** Compose's AnimationState. */
class RunState(
    val converter: ValueConverter,
    value: Any?,
    var velocity: Any?,
    val lastFrameTimeNanos: Long,
    val finishedTimeNanos: Long,
    val isRunning: Boolean,
) {
    @JvmField val valueState: MutableState<Any?> = mutableStateOf(value)
}

/** Compose's AnimationEndReason. */
enum class StopReason { BoundReached, Finished }

/** Compose's AnimationResult. */
class StepResult(val state: RunState, val reason: StopReason)

/** Compose's AnimationVector.copy. */
fun copyVector(vector: Any?): Any? = when (vector) {
    is AnimationVector1D -> AnimationVector1D(vector.value)
    is AnimationVector2D -> AnimationVector2D(vector.v1, vector.v2)
    is AnimationVector3D -> AnimationVector3D(vector.v1, vector.v2, vector.v3)
    else -> (vector as AnimationVector4D).let { AnimationVector4D(it.v1, it.v2, it.v3, it.v4) }
}

/** Compose's AnimationState.animate frame loop. */
suspend fun stepState(state: RunState, animation: BoundSnapshot, delayMs: Long, onFrame: () -> Unit): Unit =
    throw UnsupportedOperationException("the frame loop is Compose's AnimationState.animate")
