package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The backup manager's suspend lambdas, one class for the call sites (`new BackupTask(manager,
 * null, kind)` launched on `manager.scope`). Case 6, launched at app start: the auto backup.
 */
class BackupTask(
    private val manager: BackupManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, cont: Continuation<Unit>): Any? =
        suspend {
            check(kind == 6) { "No backup task $kind" }
            manager.autoBackup()
        }.startCoroutineUninterceptedOrReturn(cont)
}
