package unnamed

import com.peldera.spicycrab.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The jobs the activity starts each time it comes to the front: 0 shows the running fast's
 * notification again, 1 brings a running workout's service back, 2 schedules the weigh-in
 * reminder as the settings say.
 */
class StartTask(
    private val activity: MainActivity,
    completion: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        when (kind) {
            0 -> activity.fastingSessionController.showActiveNotification()
            1 -> activity.workoutSessionManager.restoreWorkout()
            else -> (activity.component() as ActivityComponentImpl).singletonComponent.weighInScheduler.reschedule()
        }
    }
}
