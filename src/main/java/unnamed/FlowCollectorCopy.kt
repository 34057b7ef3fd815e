// What CallWrapper, a kotlinx.coroutines flow-internal collector, names besides SuspendStep.
// (Pipeline, another type of that name, is Ktor's pipeline in KtorClientCopy.kt.)
package unnamed

/** The flow-internal owner of the collector that CallWrapper hands each value to. */
interface CollectorOwner {
    val step: SuspendStep
}

/** kotlinx.coroutines' NULL surrogate (internal there): a null value on its way through a channel. */
@JvmField
val NULL_MARKER = Any()
