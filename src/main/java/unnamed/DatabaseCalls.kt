package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow

/** How the DAOs run their statements: Room's connection pool, each connection as a [SqlDatabase]. */
object DatabaseCalls {
    /** Runs [block] on a reader (readOnly) or writer connection, inside a transaction if asked. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <R> runSuspending(block: Function1<SqlDatabase, R>, database: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): R =
        performSuspending(database, readOnly, inTransaction) { block.invoke(SqlDatabase(it)) }

    /** A flow that runs [block] now and again after each change to [table]. */
    fun <R> observe(database: RoomDatabase, table: String, block: Function1<SqlDatabase, R>): Flow<R> =
        createFlow(database, false, arrayOf(table)) { block.invoke(SqlDatabase(it)) }

    suspend fun <R> read(database: RoomDatabase, block: Function1<SqlDatabase, R>): R = runSuspending(block, database, true, false)

    suspend fun <R> write(database: RoomDatabase, block: Function1<SqlDatabase, R>): R = runSuspending(block, database, false, true)
}
