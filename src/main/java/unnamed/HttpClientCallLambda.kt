/*
 * Waits for a PendingCall inside a coroutine and returns its result. invoke uses only the first
 * and third arguments. It copies the call into a new instance and runs that instance's
 * invokeSuspend, which starts the wait. If the wait suspends, a later resume re-enters
 * invokeSuspend with label 1 and returns the delivered value unchanged.
 */
package unnamed

import unnamed.Checks as CoroutineErrors

class HttpClientCallLambda(
    arity: Int,
    continuation: ContinuationRef?
) : SuspendLambdaBase(arity, continuation), ThreeArgFunction {

    @JvmField
    var label = 0

    @JvmField
    var call: PendingCall? = null

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val pending = first as PendingCall?
        val continuation = third as ContinuationRef?
        val lambda = HttpClientCallLambda(3, continuation)
        lambda.call = pending
        return lambda.invokeSuspend(UnitValue.instance)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            if (label == 1) {
                Coroutines.throwOnFailure(result)
                return result
            }
            CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        Coroutines.throwOnFailure(result)
        val pending = call
        // Set before awaiting, so a resume lands in the label-1 branch instead of starting the
        // wait again.
        label = 1
        val outcome = PendingCall.awaitResult(pending, this)
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        if (outcome === suspended) {
            return suspended
        }
        return outcome
    }
}
