package unnamed

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldera.spicycrab.data.db.entities.WorkoutSession
import com.peldera.spicycrab.notifications.WorkoutNotificationService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The workout screen's view model: the mode to start with, the running workout, the past
 * sessions, and the session whose edit form is open. Pause, phase and end go to the workout
 * service as its actions.
 */
class WorkoutController(@JvmField val host: AppComponentImpl) : ViewModel() {
    @JvmField
    val selection = StateSlot(WorkoutMode.SIMPLE)

    /** The past session being edited, or null while no edit form is open. */
    @JvmField
    val sessionState = StateSlot<WorkoutSession?>(null)

    val activeWorkout: StateFlow<WorkoutSnapshot?> = host.workoutNotifications.activeWorkout

    val sessions: StateFlow<List<WorkoutSession>> =
        host.workoutSessionDao.allSessions().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Starts a workout in the selected mode; intervalSeconds counts only for INTERVAL. */
    fun start(intervalSeconds: Int): Job =
        viewModelScope.launch { host.workoutSessionManager.startWorkout(selection.value, intervalSeconds) }

    /** Ends the running workout: the service stores its end and stops. */
    fun refresh() {
        val context = host.context
        val intent = Intent(context, WorkoutNotificationService::class.java).setAction(WorkoutIntents.ACTION_FINISH)
        try {
            context.startService(intent)
        } catch (e: IllegalStateException) {
            // The system may refuse to start the service from the background
        }
    }

    /** Stores an edited past session and closes the edit form. */
    fun saveSession(session: WorkoutSession): Job =
        viewModelScope.launch {
            host.workoutSessionManager.updateSession(session.copy(lastModifiedEpoch = System.currentTimeMillis()))
            sessionState.value = null
        }

    /** Deletes a past session and closes the edit form. */
    fun deleteSession(session: WorkoutSession): Job =
        viewModelScope.launch {
            host.workoutSessionDao.delete(session)
            sessionState.value = null
        }
}
