/*
 * Keeps a running workout on screen as a foreground notification and applies the notification's
 * buttons to it. Commands arrive as Intent actions. Each one either replaces the snapshot in the
 * app component's WorkoutStateHolder, or derives a new phase from it, saves that to the active
 * stored session and redraws by running case 0. The holder's snapshot is the state shared with the
 * rest of the app; the stored session is the fallback when the holder is empty. All work runs in
 * scope on the main thread and is cancelled when the service is destroyed.
 */
package com.peldera.spicycrab.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import com.peldera.spicycrab.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.AppComponentImpl
import unnamed.ComponentOwner
import unnamed.Coroutines
import unnamed.SessionPhase
import unnamed.WorkoutIntents
import unnamed.WorkoutMode
import unnamed.WorkoutNotificationLambda
import unnamed.WorkoutSessionDao
import unnamed.WorkoutSnapshot
import unnamed.WorkoutStateHolder
import unnamed.WorkoutStates

/**
 * The foreground service of a running workout: the notification on channel active_workout (id
 * 1002) with pause, phase and end actions, and the interval cues. Its bodies are the cases of
 * WorkoutNotificationLambda: 0 starts or restores, 1 loops the cues, 2 finishes.
 */
class WorkoutNotificationService : Service() {
    /**
     * SupervisorJob keeps one failing launch from cancelling the scope or the other launches.
     * Main.immediate runs a launch at once when the caller is already on the main thread.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * The job of the running cue loop, if any; shutdown cancels it and clears it.
     */
    @JvmField
    var intervalJob: Job? = null

    /**
     * The component is looked up on every access. The Application must implement ComponentOwner
     * and return an AppComponentImpl, or these casts throw.
     */
    private val container: AppComponentImpl
        get() = (application as ComponentOwner).component() as AppComponentImpl

    fun stateHolder(): WorkoutStateHolder = container.workoutNotifications

    fun workoutDao(): WorkoutSessionDao = container.workoutSessionDao

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            WorkoutIntents.ACTION_START -> {
                // START replaces any active snapshot with the one read from the intent's extras
                // before drawing.
                stateHolder().activeWorkout.value = WorkoutIntents.snapshotOf(intent)
                run(0)
            }
            // Resuming always enters EXERCISE, so a workout paused during REST comes back in
            // EXERCISE.
            WorkoutIntents.ACTION_TOGGLE_PAUSE ->
                change { if (it.phase == SessionPhase.PAUSED) SessionPhase.EXERCISE else SessionPhase.PAUSED }
            // From REST or PAUSED this moves to EXERCISE; only EXERCISE moves to REST.
            WorkoutIntents.ACTION_TOGGLE_PHASE ->
                change { if (it.phase == SessionPhase.EXERCISE) SessionPhase.REST else SessionPhase.EXERCISE }
            WorkoutIntents.ACTION_PAUSE -> change { SessionPhase.PAUSED }
            WorkoutIntents.ACTION_FINISH -> run(2)
            // Discard clears the shared snapshot without writing anything to the stored session,
            // then stops the service.
            WorkoutIntents.ACTION_DISCARD -> {
                stateHolder().activeWorkout.value = null
                shutdown()
            }
            else -> run(0)
        }
        return START_NOT_STICKY
    }

    private fun run(kind: Int) {
        // Launches WorkoutNotificationLambda in scope, passing this service and the case number.
        Coroutines.launch(scope, null, null, WorkoutNotificationLambda(this, null, kind), 3)
    }

    /** Moves the running workout to the phase next gives, stores it, and shows it again. */
    private fun change(next: (WorkoutSnapshot) -> SessionPhase) {
        scope.launch {
            val now = System.currentTimeMillis()
            // The snapshot in memory is preferred. If there is none, it is rebuilt from the active
            // stored session as of now. If there is neither, the service shuts down.
            val current = stateHolder().current()
                ?: workoutDao().activeSession()?.let { WorkoutStates.fromSession(it, now) }
                ?: return@launch shutdown()
            // The new phase is applied at the same now used above, then published, saved and
            // redrawn in that order.
            val changed = WorkoutStates.switchTo(current, next(current), now)
            stateHolder().activeWorkout.value = changed
            store(changed, null)
            run(0)
        }
    }

    /** Writes the snapshot's counters and phase to its stored session, ended at endEpoch if given. */
    private suspend fun store(snapshot: WorkoutSnapshot, endEpoch: Long?) {
        // Writes only when the active stored session is the snapshot's own session, so a stale
        // snapshot never overwrites a newer session.
        val session = workoutDao().activeSession() ?: return
        if (session.id == snapshot.sessionId) {
            container.workoutSessionManager.updateSession(WorkoutStates.toSession(snapshot, session, endEpoch))
        }
    }

    /** Ends the workout now: the stored session gets its end time and the service state is cleared. */
    fun finishSession(snapshot: WorkoutSnapshot, continuation: Continuation<Any?>): Any? =
        suspend {
            val now = System.currentTimeMillis()
            // Switching to PAUSED at now first settles the snapshot at the end moment, and then it
            // is stored with now as its end time.
            store(WorkoutStates.switchTo(snapshot, SessionPhase.PAUSED, now), now)
            stateHolder().activeWorkout.value = null
        }.startCoroutineUninterceptedOrReturn(continuation)

    fun buildNotification(snapshot: WorkoutSnapshot): Notification {
        // A paused workout shows no time and no running chronometer, and its first button reads as
        // start.
        val paused = snapshot.phase == SessionPhase.PAUSED
        val phaseText = when (snapshot.phase) {
            SessionPhase.EXERCISE -> R.string.workout_phase_exercise
            SessionPhase.REST -> R.string.workout_phase_rest
            SessionPhase.PAUSED -> R.string.workout_phase_paused
        }
        // setWhen is now minus the elapsed seconds, so the chronometer shows the elapsed time. For
        // example, 90 s elapsed at 10:00:00 gives a when of 09:58:30.
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle(getString(R.string.channel_active_workout))
            .setContentText(getString(phaseText))
            .setWhen(System.currentTimeMillis() - WorkoutStates.elapsedSeconds(snapshot, System.currentTimeMillis()) * 1000L)
            .setShowWhen(!paused)
            .setUsesChronometer(!paused)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .addAction(0, getString(if (paused) R.string.workout_start else R.string.workout_pause), action(WorkoutIntents.ACTION_TOGGLE_PAUSE))
        // The phase switch button appears only for the EXERCISE_REST mode.
        if (snapshot.mode == WorkoutMode.EXERCISE_REST) {
            builder.addAction(0, getString(R.string.workout_switch_phase), action(WorkoutIntents.ACTION_TOGGLE_PHASE))
        }
        return builder.addAction(0, getString(R.string.workout_end), action(WorkoutIntents.ACTION_FINISH)).build()
    }

    /**
     * Each action gets its own request code from its name. FLAG_IMMUTABLE sets the mutability that
     * recent Android versions require every PendingIntent to declare.
     */
    private fun action(name: String): PendingIntent =
        PendingIntent.getService(
            this, name.hashCode(), Intent(this, WorkoutNotificationService::class.java).setAction(name),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

    fun showState(snapshot: WorkoutSnapshot) {
        // Reposts under NOTIFICATION_ID, replacing whatever notification is shown under that id. A
        // null NotificationManager skips the post.
        getSystemService(NotificationManager::class.java)?.notify(NOTIFICATION_ID, buildNotification(snapshot))
    }

    fun vibrate(millis: Long) {
        // A one-shot buzz at the default amplitude; createOneShot rejects a length of zero or
        // less.
        getSystemService(Vibrator::class.java)?.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    fun shutdown() {
        // The cue loop is cancelled before the notification is removed and the service stops.
        intervalJob?.cancel()
        intervalJob = null
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onDestroy() {
        // Cancels every launch still pending or running in scope, including an unfinished phase
        // change.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val CHANNEL_ID = "active_workout"
        const val NOTIFICATION_ID = 1002
    }
}
