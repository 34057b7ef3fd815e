// Room's RoomDatabase and the suspend lambda of its internalPerform, as CoroutineRunner (Room's
// internalPerform) names them. The app's database is the real RoomDatabase (AppDatabase); nothing
// creates these.
package unnamed

/** Room's RoomDatabase: execute is its useConnection, running the block on a pooled connection. */
abstract class BaseViewModel {
    /** Its coroutine scope and connection manager, which onClosed cancels and closes (NullaryActionLambda kind 21). */
    @JvmField var coroutineScope: CoroutineScopeRef? = null
    @JvmField var connectionManager: ConnectionHolder? = null

    abstract suspend fun execute(isReadOnly: Boolean, block: FetchRequest): Any?

    /** Stops the invalidation tracker. */
    abstract fun onClose()
}

/** The block internalPerform runs on the connection: the caller's block, in a transaction or not. */
class FetchRequest(
    continuation: ContinuationRef?,
    block: CacheLookup,
    database: BaseViewModel,
    inTransaction: Boolean,
    isReadOnly: Boolean,
)
