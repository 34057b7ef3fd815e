package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The home screen's fasting actions, launched in the view model's scope: kind 1 starts a fast of
 * the chosen plan, kind 2 ends the running one.
 */
class DateCoroutineTask(
    private val viewModel: DateViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        val controller = viewModel.fastingSessionController
        if (kind == 1) {
            controller.startSession(viewModel.planState.value)
        } else {
            viewModel.uiState.value.activeFast?.let { controller.markSessionCompleted(it) }
        }
    }
}
