/*
 * Coordinates fasting sessions by starting, ending, editing and deleting them in the repository,
 * keeping the foreground notification service in step and re-planning the reminder alarms after
 * each change. Every public method except showActiveNotification runs under one shared Mutex, so
 * reading the active session and the write that follows cannot interleave with another call. After
 * each change, scheduleReminders cancels both alarm ids and schedules again from current settings
 * and stored sessions. A service start that the platform refuses is swallowed, and the data change
 * still stands.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.peldera.spicycrab.data.db.entities.FastSession
import com.peldera.spicycrab.notifications.FastingNotificationService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FastingSessionController(
    private val sessionRepository: SessionRepository,
    private val reminderScheduler: ReminderScheduler,
    private val settingsStore: SettingsStore,
    private val appContext: Context
) {
    /**
     * Kotlin's Mutex is not reentrant, so code already holding it must call scheduleReminders
     * directly; calling rescheduleReminders there would suspend forever.
     */
    private val mutex = Mutex()

    /**
     * If a session is already open, it is returned unchanged and nothing new is written, which
     * keeps at most one open session created through this path.
     */
    suspend fun startSession(plan: FastingPlan): FastSession? = mutex.withLock {
        val existing = sessionRepository.getActiveSession()
        if (existing != null) {
            return existing
        }
        val now = System.currentTimeMillis()
        // id 0 is a placeholder that is replaced by the id the repository returns; a plan with
        // hours = 8 gives eatingWindowSeconds = 28800.
        val newSession = FastSession(
            id = 0L,
            modeName = plan.name,
            targetSeconds = plan.targetSeconds(),
            eatingWindowSeconds = plan.hours.toLong() * 3600L,
            startEpoch = now,
            endEpoch = null,
            completed = false
        )
        val id = sessionRepository.startSession(newSession)
        val savedSession = newSession.copy(id = id)
        startForegroundQuietly(
            FastingNotificationService.start(appContext, savedSession.startEpoch, savedSession.targetSeconds, plan.label)
        )
        scheduleReminders()
        savedSession
    }

    suspend fun deleteSession(session: FastSession) {
        mutex.withLock {
            // An unknown id makes the whole call a no-op, including rescheduling.
            val current = sessionRepository.getSessionById(session.id) ?: return@withLock
            // Only a session with no end time has a running notification to stop.
            if (current.endEpoch == null) {
                startServiceQuietly(FastingNotificationService.stop(appContext))
            }
            sessionRepository.deleteSession(current)
            scheduleReminders()
        }
    }

    suspend fun markSessionCompleted(session: FastSession) {
        mutex.withLock {
            val current = sessionRepository.getSessionById(session.id) ?: return@withLock
            // An already ended session is left as is, so a repeated call cannot move its end time.
            if (current.endEpoch != null) return@withLock
            val endTime = System.currentTimeMillis()
            // Example: with a target of 57600 s, ending after 15 h gives 54000 s, so the session
            // closes with completed = false.
            val durationSeconds = (endTime - current.startEpoch) / 1000
            val completed = durationSeconds >= current.targetSeconds
            val completedSession = current.copy(endEpoch = endTime, completed = completed)
            sessionRepository.updateSession(completedSession)
            startServiceQuietly(FastingNotificationService.stop(appContext))
            scheduleReminders()
        }
    }

    /**
     * Checks the edited copy against the clock and stored data and returns false without writing
     * when its start is in the future, its end is in the future or before its start, or it is open
     * while another session is active.
     */
    suspend fun refreshSession(session: FastSession): Boolean = mutex.withLock {
        val existing = sessionRepository.getSessionById(session.id) ?: return false
        val now = System.currentTimeMillis()
        if (session.startEpoch > now) return false
        val endTime = session.endEpoch
        if (endTime != null) {
            if (endTime > now || endTime < session.startEpoch) return false
        } else {
            val activeSession = sessionRepository.getActiveSession()
            if (activeSession != null && activeSession.id != session.id) return false
        }
        // Target and eating window are recomputed from the plan named by modeName, overriding the
        // values on the passed session.
        val plan = FastingPlan.fromKey(session.modeName)
        // Read from the stored copy, so the stop is sent only when this edit closes a session that
        // was open.
        val wasRunning = existing.endEpoch == null
        // An open session never counts as completed.
        val isCompleted = endTime?.let { ((it - session.startEpoch) / 1000) >= plan.targetSeconds() } ?: false
        val refreshedSession = session.copy(
            targetSeconds = plan.targetSeconds(),
            eatingWindowSeconds = plan.hours.toLong() * 3600L,
            completed = isCompleted
        )
        sessionRepository.updateSession(refreshedSession)
        if (endTime == null) {
            startForegroundQuietly(
                FastingNotificationService.start(appContext, refreshedSession.startEpoch, refreshedSession.targetSeconds, plan.label)
            )
        } else if (wasRunning) {
            startServiceQuietly(FastingNotificationService.stop(appContext))
        }
        scheduleReminders()
        return true
    }

    suspend fun showActiveNotification() {
        val active = sessionRepository.getActiveSession() ?: return
        val plan = FastingPlan.fromKey(active.modeName)
        startForegroundQuietly(
            FastingNotificationService.start(appContext, active.startEpoch, active.targetSeconds, plan.label)
        )
    }

    /** Reschedules the reminders after their settings or the fasts changed elsewhere (settings, restore). */
    suspend fun rescheduleReminders() = mutex.withLock { scheduleReminders() }

    /**
     * Callers must hold the mutex. With an open fast, only the almost-there reminder may be set;
     * otherwise the eating-window reminder follows the last completed session's end.
     */
    private suspend fun scheduleReminders() {
        reminderScheduler.alarmScheduler.cancel("fasting_almost_there")
        reminderScheduler.alarmScheduler.cancel("eating_window_closing")
        val settings = settingsStore.settings.first()
        val activeSession = sessionRepository.getActiveSession()
        if (activeSession != null) {
            if (settings.almostThereEnabled) {
                val plan = FastingPlan.fromKey(activeSession.modeName)
                reminderScheduler.scheduleForPlan(activeSession.startEpoch, plan)
            }
        } else {
            if (!settings.eatingWindowClosingEnabled) return
            val lastSession = sessionRepository.getLastCompletedSession()
            // Returns with nothing scheduled when there is no such session or it has no end time.
            val endTime = lastSession?.endEpoch ?: return
            val plan = FastingPlan.fromKey(lastSession.modeName)
            reminderScheduler.scheduleEnd(endTime, plan)
        }
    }

    private fun startServiceQuietly(intent: Intent) {
        try {
            appContext.startService(intent)
        } catch (_: IllegalStateException) {
            // Ignore when background service starts are not allowed.
        }
    }

    private fun startForegroundQuietly(intent: Intent) {
        try {
            appContext.startForegroundService(intent)
        } catch (_: IllegalStateException) {
            // Ignore when foreground-service starts are not allowed.
        }
    }
}
