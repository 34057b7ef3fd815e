package unnamed

import com.peldera.spicycrab.data.db.entities.FastSession
import kotlinx.coroutines.flow.Flow

/** The fasts, over the fast_sessions DAO. */
class SessionRepository(private val dao: FastSessionDao) {

    suspend fun getActiveSession(): FastSession? = dao.getActiveSession()

    suspend fun getSessionById(id: Long): FastSession? = dao.getSessionById(id)

    suspend fun getLastCompletedSession(): FastSession? = dao.getLastCompletedSession()

    /** Stores a new session and returns its row id. */
    suspend fun startSession(session: FastSession): Long = dao.insert(session)

    suspend fun updateSession(session: FastSession) = dao.update(session)

    /** Removes the session, running or past, for good. */
    suspend fun deleteSession(session: FastSession) = dao.delete(session)

    /** The running fast, or null; emits again on every change. */
    fun activeSession(): Flow<FastSession?> = dao.activeSession()

    /** All fasts, newest start first. */
    fun allSessions(): Flow<List<FastSession>> = dao.allSessions()
}
