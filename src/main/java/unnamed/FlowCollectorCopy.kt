// What CallWrapper, a copy of a kotlinx.coroutines flow-internal collector that no job of the app
// reaches, names besides SuspendStep. (Pipeline, its first name for the owner, is Ktor's pipeline
// in KtorClientCopy.kt.)
package unnamed

/** The flow-internal owner of the collector that CallWrapper hands each value to. */
interface CollectorOwner {
    val step: SuspendStep
}

/** kotlinx.coroutines' NULL surrogate (internal there): a null value on its way through a channel. */
@JvmField
val NULL_MARKER = Any()
