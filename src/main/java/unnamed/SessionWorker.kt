package unnamed

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.peldera.spicycrab.notifications.WorkoutNotificationService

/**
 * Scheduled while a workout session is stored as running: asks the workout service to restore
 * it, so the notification and the interval cues come back after the process was stopped. The
 * service shuts down again when no session runs.
 */
class SessionWorker(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {
    override fun doWork(): Result {
        val intent = Intent(applicationContext, WorkoutNotificationService::class.java).setAction(WorkoutIntents.ACTION_RESTORE)
        try {
            applicationContext.startForegroundService(intent)
        } catch (e: IllegalStateException) {
            // The system may refuse to start a foreground service from the background
        }
        return Result.success()
    }
}
