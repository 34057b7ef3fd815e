// What LockTimeoutLambda, WorkManager's unfinished-work listener retry, names: Kotlin's Function4
// and the listener's private constants.
package unnamed

typealias FourArgFunction = Function4<Any?, Any?, Any?, Any?, Any?>

/** WorkManager's UnfinishedWorkListener constants (private there): its log tag, the longest delay. */
object UnfinishedWorkCheck {
    @JvmField
    val tag: String = androidx.work.Logger.tagWithPrefix("UnfinishedWorkListener")

    const val maxDelayMillis = 60 * 60 * 1000L
}
