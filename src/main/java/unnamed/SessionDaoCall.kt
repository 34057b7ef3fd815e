package unnamed

import com.peldera.spicycrab.data.db.entities.WorkoutSession

/**
 * A statement of the workout-session DAO, run on a connection of its database (kind 2, the one
 * WorkoutSessionManager uses, updates the session's row).
 */
class SessionDaoCall(
    @Suppress("unused") private val dao: WorkoutSessionDao,
    private val session: WorkoutSession,
    @Suppress("unused") private val kind: Int,
) : Function1<SqlDatabase, Any?> {
    override fun invoke(connection: SqlDatabase): Any? {
        EntityAdapter(8).w(connection, session)
        return Unit
    }
}
