package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Kotlin's Continuation, under the name the hand-written coroutine state machines use. */
typealias ContinuationRef = Continuation<Any?>

/**
 * The base of the hand-written suspend lambdas, doing what Kotlin's SuspendLambda does (that class
 * is internal to the standard library, and its invokeSuspend takes the result boxed where these
 * state machines read it plain). A subclass's invoke binds a fresh instance to its completion
 * through create and runs invokeSuspend; after each suspension resumeWith runs it again, and a
 * finished body hands its value or failure to the completion.
 */
abstract class SuspendLambdaBase(@JvmField val arity: Int, private val completion: ContinuationRef?) : ContinuationRef {

    open fun create(completion: ContinuationRef?, value: Any?): ContinuationRef =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.fold({ it }, { Coroutines.failure(it) }))
            if (value === COROUTINE_SUSPENDED) {
                return
            }
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
