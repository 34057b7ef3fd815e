/*
 * Logs a failed check for unfinished work, then waits a back-off delay and returns true. invoke
 * ignores its first argument. It stores the error and a count taken from the third argument in a
 * fresh instance, then runs it. Label 0 logs and starts the delay, and label 1 finishes once the
 * delay resumes.
 */
package unnamed

import unnamed.Checks as CoroutineErrors

class LockTimeoutLambda(
    arity: Int,
    continuation: ContinuationRef?
) : SuspendLambdaBase(arity, continuation), FourArgFunction {

    @JvmField
    var label = 0

    @JvmField
    var cause: Throwable? = null

    @JvmField
    var elapsed: Long = 0L

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val error = second as Throwable?
        val elapsedValue = (third as Number).toLong()
        val continuation = fourth as ContinuationRef?
        val lambda = LockTimeoutLambda(4, continuation)
        lambda.cause = error
        lambda.elapsed = elapsedValue
        return lambda.invokeSuspend(UnitValue.instance)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            if (label != 1) {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Coroutines.throwOnFailure(result)
        } else {
            Coroutines.throwOnFailure(result)
            val error = cause
            val attempt = elapsed
            Logger.get().log(UnfinishedWorkCheck.tag, "Cannot check for unfinished work", error)
            // The delay grows by 30 s per unit of elapsed, capped at
            // UnfinishedWorkCheck.maxDelayMillis; for example, elapsed 2 gives 60000 ms unless the
            // cap is lower.
            val delayMillis = minOf(attempt * 30000L, UnfinishedWorkCheck.maxDelayMillis)
            label = 1
            val outcome = HealthTypes.delay(delayMillis, this)
            val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return true
    }
}
