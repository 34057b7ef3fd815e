package unnamed

import androidx.room.RoomDatabase
import com.peldera.spicycrab.data.db.entities.FastSession
import kotlinx.coroutines.flow.Flow

/** fast_sessions: the fasts, running (endEpoch null) and past. */
@Suppress("UNCHECKED_CAST")
class FastSessionDao(@JvmField val database: RoomDatabase) {
    private val insertAdapter = EntityInsertAdapter(0)
    private val deleteAdapter = EntityAdapter(0)
    private val updateAdapter = EntityAdapter(1)

    /** Inserts (id 0) or replaces the session; returns its row id. */
    suspend fun insert(session: FastSession): Long = DatabaseCalls.write(database) { insertAdapter.insertAndReturnId(it, session) }

    suspend fun update(session: FastSession) = DatabaseCalls.write(database) { updateAdapter.w(it, session) }

    suspend fun delete(session: FastSession) = DatabaseCalls.write(database) { deleteAdapter.w(it, session) }

    /** The running fast (latest start), or null; emits again on every change. */
    fun activeSession(): Flow<FastSession?> = DatabaseCalls.observe(database, "fast_sessions", RoomDaoAction(2)) as Flow<FastSession?>

    suspend fun getActiveSession(): FastSession? = DatabaseCalls.read(database, RoomDaoAction(5)) as FastSession?

    /** All fasts, newest start first. */
    fun allSessions(): Flow<List<FastSession>> = DatabaseCalls.observe(database, "fast_sessions", RoomDaoAction(3)) as Flow<List<FastSession>>

    /** The completed fast that ended last, or null. */
    suspend fun getLastCompletedSession(): FastSession? = DatabaseCalls.read(database, RoomDaoAction(4)) as FastSession?

    suspend fun getSessionById(id: Long): FastSession? = DatabaseCalls.read(database) { connection ->
        connection.prepare("SELECT * FROM fast_sessions WHERE id = ?").use { cursor ->
            cursor.bindLong(1, id)
            if (!cursor.step()) return@use null
            val column = { name: String -> CursorUtils.getColumnIndex(cursor, name) }
            val end = column("endEpoch")
            FastSession(
                cursor.getLong(column("id")), cursor.getText(column("modeName")), cursor.getLong(column("targetSeconds")),
                cursor.getLong(column("eatingWindowSeconds")), cursor.getLong(column("startEpoch")),
                if (cursor.isNull(end)) null else cursor.getLong(end), cursor.getLong(column("completed")) != 0L,
            )
        }
    }

    suspend fun deleteAll() {
        DatabaseCalls.write(database, RoomDaoAction(6))
    }
}
