/*
 * Runs as a resumable suspend lambda that, on each round, reads one pointer event in the Main pass
 * and then one in the Final pass. It keeps going until a round sets the finished marker. The
 * marker is set when every change is up, when a change is consumed or out of bounds, when the
 * event type is 2, or when no pointer remains pressed. label records where to resume, and the
 * result, step and data fields carry the event, the marker and the scope across each suspension.
 * The three boxes are shared with the creator, which reads the tracked pointer, the selected
 * change and the flag from them.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass
import unnamed.CoroutineMarkers as SuspendMarker
import unnamed.Coroutines as ResultChecks

/**
 * create hands the same three boxes to each new instance, so every write lands in state the
 * creator can see.
 */
internal class SegmentResolver(
    private val flag: BooleanBox,
    private val current: ObjectBox,
    private val selected: ObjectBox,
    completion: CoroutineContinuation?
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    var result: PointerEventBatch? = null
    var step: Int = 0
    var label: Int = 0
    var data: Any? = null

    /**
     * Each call builds a fresh instance holding the scope, then starts it from label 0 with a unit
     * outcome.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as PointerScope
        return (this.create(p2 as CoroutineContinuation, scope) as SegmentResolver).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val resolver = SegmentResolver(flag, current, selected, completion)
        resolver.data = value
        return resolver
    }

    /**
     * Resume dispatch: label 0 is a fresh start, label 1 resumes with the Main-pass event as
     * outcome, and label 2 resumes with the Final-pass event. Any other label fails.
     */
    override fun invokeSuspend(outcome: Any?): Any? {
        val state = label
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        var finished: Int
        var event: PointerEventBatch? = null
        var finalScope: PointerScope? = null
        var finalEvent: Any? = null
        var activeScope: PointerScope? = null
        var mainEvent: Any? = null
        var stage: Int
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    Errors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                finished = step
                event = result
                finalScope = data as PointerScope
                // throwOnFailure rethrows when the awaited call ended with an exception, so a
                // failed await never reaches the event handling.
                ResultChecks.throwOnFailure(outcome)
                finalEvent = outcome
                stage = 2
            } else {
                finished = step
                activeScope = data as PointerScope
                ResultChecks.throwOnFailure(outcome)
                mainEvent = outcome
                stage = 1
            }
        } else {
            ResultChecks.throwOnFailure(outcome)
            activeScope = data as PointerScope
            finished = 0
            stage = 0
        }
        while (true) {
            when (stage) {
                0 -> {
                    // A nonzero marker ends the lambda with Unit. This is the only normal exit.
                    if (finished == 0) {
                        data = activeScope
                        result = null
                        step = finished
                        // Fields are written before the await, so a suspended call can be resumed
                        // at label 1 with the same scope and marker.
                        label = 1
                        mainEvent = activeScope!!.awaitEvent(PointerEventPass.Main, this)
                        if (mainEvent == suspended) {
                            return suspended
                        }
                        stage = 1
                        continue
                    }
                    return UnitValue.INSTANCE
                }
                1 -> {
                    event = mainEvent as PointerEventBatch
                    val changes = event.changes
                    val size = changes.size
                    var index = 0
                    // The marker is set only when every change reports changedToUp, and an empty
                    // list counts too. For two changes that are both up, index reaches 2; if one
                    // is still down, the loop breaks there and the marker stays unchanged.
                    while (true) {
                        if (index >= size) {
                            finished = 1
                            break
                        }
                        if (!PointerChecks.changedToUp(changes.get(index))) {
                            break
                        }
                        index++
                    }
                    val scope = activeScope!!
                    val allChanges = event.changes
                    val count = allChanges.size
                    for (position in 0 until count) {
                        val change = allChanges.get(position)
                        // A single consumed or out-of-bounds change, measured against the owner
                        // size plus touch padding, ends the gesture after this round.
                        if (change.isConsumed() || PointerChecks.isOutOfBounds(change, scope.owner.size, scope.touchPadding())) {
                            finished = 1
                            break
                        }
                    }
                    if (event.type == 2) {
                        flag.value = true
                        finished = 1
                    }
                    data = scope
                    result = event
                    step = finished
                    label = 2
                    // The Final pass is awaited even when the marker is already set. That way the
                    // Final-pass handling in the next stage still runs before the lambda returns.
                    finalEvent = scope.awaitEvent(PointerEventPass.Final, this)
                    if (finalEvent == suspended) {
                        return suspended
                    }
                    finalScope = scope
                    stage = 2
                    continue
                }
                else -> {
                    val finalChanges = (finalEvent as PointerEventBatch).changes
                    val finalCount = finalChanges.size
                    for (position in 0 until finalCount) {
                        if (finalChanges.get(position).isConsumed()) {
                            finished = 1
                            break
                        }
                    }
                    // current must hold a PointerChange. When its pointer was lifted, tracking
                    // moves to the first change still pressed, and the gesture ends if there is
                    // none.
                    val pointerUp = GestureUtils.isPointerUp(event!!, (current.value as PointerChange).id)
                    val changes = event.changes
                    if (pointerUp) {
                        val count = changes.size
                        var pressed: PointerChange? = null
                        for (position in 0 until count) {
                            val candidate = changes.get(position)
                            if (candidate.pressed) {
                                pressed = candidate
                                break
                            }
                        }
                        if (pressed == null) {
                            finished = 1
                            activeScope = finalScope
                            stage = 0
                            continue
                        }
                        current.value = pressed
                        selected.value = pressed
                    } else {
                        // Otherwise selected becomes the change carrying the tracked pointer's id,
                        // or null when that id is absent from this event.
                        val count = changes.size
                        var match: Any? = null
                        for (position in 0 until count) {
                            val candidate = changes.get(position)
                            if (PointerIds.equal(candidate.id, (current.value as PointerChange).id)) {
                                match = candidate
                                break
                            }
                        }
                        selected.value = match
                    }
                    activeScope = finalScope
                    stage = 0
                    continue
                }
            }
        }
    }
}
