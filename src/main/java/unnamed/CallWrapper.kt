package unnamed

class CallWrapper(private val owner: CollectorOwner, private val kind: Int) : SuspendStep {
    override suspend fun invoke(result: Any?): Any? {
        // Only kind 0 forwards null unchanged.
        when (kind) {
            0 -> owner.step.invoke(result)
            // null values are passed on as a marker object
            else -> owner.step.invoke(result ?: NULL_MARKER)
        }
        // Always returns Unit, whatever the step returned.
        return Unit
    }
}
