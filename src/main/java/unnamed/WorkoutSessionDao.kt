package unnamed

import androidx.room.RoomDatabase
import com.peldera.spicycrab.data.db.entities.WorkoutSession
import kotlinx.coroutines.flow.Flow

/** workout_sessions: the workouts, running (endEpoch null) and past. */
@Suppress("UNCHECKED_CAST")
class WorkoutSessionDao(@JvmField val database: RoomDatabase) {
    private val insertAdapter = EntityInsertAdapter(5)
    private val deleteAdapter = EntityAdapter(7)
    private val updateAdapter = EntityAdapter(8)

    /** Inserts (id 0) or replaces the session; returns its row id. */
    suspend fun insert(session: WorkoutSession): Long = DatabaseCalls.write(database) { insertAdapter.insertAndReturnId(it, session) }

    suspend fun update(session: WorkoutSession) = DatabaseCalls.write(database) { updateAdapter.w(it, session) }

    suspend fun delete(session: WorkoutSession) = DatabaseCalls.write(database) { deleteAdapter.w(it, session) }

    /** The running workout (latest start), or null. */
    suspend fun activeSession(): WorkoutSession? = DatabaseCalls.read(database, DaoMapper(28)) as WorkoutSession?

    /** All workouts, newest start first; emits again on every change. */
    fun allSessions(): Flow<List<WorkoutSession>> = DatabaseCalls.observe(database, "workout_sessions", DaoMapper(29)) as Flow<List<WorkoutSession>>

    suspend fun getByHealthConnectIdSuspend(healthConnectId: String): WorkoutSession? =
        DatabaseCalls.read(database, StringArgAction(healthConnectId, 23)) as WorkoutSession?

    suspend fun deleteByHealthConnectIdSuspend(healthConnectId: String) {
        DatabaseCalls.write(database, StringArgAction(healthConnectId, 24))
    }

    suspend fun deleteAll() {
        DatabaseCalls.write(database) { it.prepare("DELETE FROM workout_sessions").use { statement -> statement.step() } }
    }
}
