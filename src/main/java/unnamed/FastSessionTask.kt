package unnamed

import com.peldera.spicycrab.data.db.entities.FastSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The fasting view model's work on one fast, run in its scope: 0 deletes the fast, 1 saves it as
 * edited.
 */
class FastSessionTask(
    private val viewModel: FastingViewModel,
    private val session: FastSession,
    completion: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        when (kind) {
            0 -> viewModel.controller.deleteSession(session)
            else -> viewModel.editRefused.value = !viewModel.controller.refreshSession(session)
        }
    }
}
