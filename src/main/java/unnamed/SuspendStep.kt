package unnamed

/** A flow collector in the form the merged flow lambdas call it: invoke(value) is emit(value). */
interface SuspendStep {
    suspend fun invoke(value: Any?): Any?
}
