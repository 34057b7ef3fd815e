package unnamed

/** A flow collector in the form the flow lambdas call it: invoke(value) is emit(value). */
interface SuspendStep {
    suspend fun invoke(value: Any?): Any?
}
