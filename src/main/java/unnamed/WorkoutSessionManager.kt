/*
 * Persists workout sessions through the session DAO and keeps a foreground notification service
 * running for the active session. startWorkout holds sessionLock across the active-session check
 * and the insert, so overlapping callers receive the existing session instead of creating a second
 * one. updateSession writes through the database and schedules a named worker while the session
 * has no end time. restoreWorkout restarts the service only when an active session exists.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.peldera.spicycrab.data.db.entities.WorkoutSession
import com.peldera.spicycrab.notifications.WorkoutNotificationService

class WorkoutSessionManager(
    val sessionDao: WorkoutSessionDao,
    val setDao: WorkoutSetDao,
    val scheduler: WorkScheduler,
    val context: Context
) {
    val sessionLock = SessionLock()

    suspend fun updateSession(session: WorkoutSession) {
        val dao = this.sessionDao
        val database = dao.database
        DatabaseCalls.runSuspending(SessionDaoCall(dao, session, 2), database, false, true)
        if (session.endEpoch == null) {
            // The work name is keyed by session id, so id 42 gives "sf-workout-42". Nothing is
            // scheduled once endEpoch is set.
            scheduler.schedule(SessionWorker::class, "sf-workout-" + session.id)
        }
    }

    suspend fun restoreWorkout() {
        if (this.sessionDao.activeSession() == null) {
            return
        }
        val context = this.context
        val intent = Intent(context, WorkoutNotificationService::class.java)
        intent.setAction("com.peldera.spicycrab.action.RESTORE_WORKOUT")
        try {
            context.startForegroundService(intent)
        } catch (e: IllegalStateException) {
            // The system may refuse to start a foreground service from the background
        }
    }

    suspend fun startWorkout(mode: WorkoutMode, interval: Int): WorkoutSession {
        val dao = this.sessionDao
        val lock = this.sessionLock
        lock.lock()
        try {
            val existing = dao.activeSession()
            if (existing != null) {
                return existing
            }
            val now = System.currentTimeMillis()
            // EXERCISE_REST starts paused and all other modes start in EXERCISE. The interval is
            // stored only for INTERVAL mode and is 0 otherwise.
            val phase = if (mode == WorkoutMode.EXERCISE_REST) SessionPhase.PAUSED else SessionPhase.EXERCISE
            val draft = WorkoutSession(
                0L, mode.name, now, null, 0L,
                if (mode == WorkoutMode.INTERVAL) interval else 0, 0L, 0L, "", now, null, phase.name, now
            )
            // The draft goes in with id 0, and the returned row id is copied into the result. If
            // the insert returns 7, the session and the start intent both carry 7.
            val id = (dao.insert(draft) as Number).toLong()
            val session = draft.copy(id = id)
            val context = this.context
            val intent = WorkoutIntents.startIntent(context, id, mode, interval, now)
            try {
                context.startForegroundService(intent)
            } catch (e: IllegalStateException) {
                // The system may refuse to start a foreground service from the background
            }
            return session
        } finally {
            // Unlocking in finally releases the lock on the early return of an existing session
            // and when the insert throws.
            lock.unlock(null)
        }
    }
}
