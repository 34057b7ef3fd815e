/*
 * Runs the coroutine work of a workout notification service, with kind selecting one of three
 * bodies. Kind 0 restores the active workout from the state holder or the stored active session
 * and puts the service in the foreground with its notification. For an interval workout it also
 * replaces any running interval job with a kind 1 instance. Kind 1 loops while the workout is in
 * interval mode, waiting for each interval boundary and cueing during the exercise phase. Kind 2
 * loads the workout the same way, finishes the session if one exists and shuts the service down.
 */
package unnamed

import android.app.Notification
import android.media.AudioManager
import android.os.Build
import com.peldera.spicycrab.data.db.entities.WorkoutSession
import com.peldera.spicycrab.notifications.WorkoutNotificationService
import kotlinx.coroutines.CoroutineScope

class WorkoutNotificationLambda(
    @JvmField val service: WorkoutNotificationService,
    context: ContinuationRef?,
    @JvmField val kind: Int
) : SuspendLambdaBase(2, context), TwoArgFunction {

    @JvmField
    var label = 0

    /**
     * All three kinds take the same path: create a fresh instance of this kind and run it. create
     * does not use the scope argument.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = UnitValue.instance
        val scope = first as CoroutineScope?
        val continuation = second as ContinuationRef?
        return when (kind) {
            0 -> (create(continuation, scope) as WorkoutNotificationLambda).invokeSuspend(unit)
            1 -> (create(continuation, scope) as WorkoutNotificationLambda).invokeSuspend(unit)
            else -> (create(continuation, scope) as WorkoutNotificationLambda).invokeSuspend(unit)
        }
    }

    override fun create(continuation: ContinuationRef?, value: Any?): ContinuationRef =
        when (kind) {
            0 -> WorkoutNotificationLambda(service, continuation, 0)
            1 -> WorkoutNotificationLambda(service, continuation, 1)
            else -> WorkoutNotificationLambda(service, continuation, 2)
        }

    override fun invokeSuspend(result: Any?): Any? =
        when (kind) {
            0 -> restoreState(result)
            1 -> runIntervalCues(result)
            else -> finishAndShutdown(result)
        }

    /**
     * Label 0 uses the holder's current state if there is one and queries the DAO only otherwise.
     * Label 1 resumes with the queried session, which WorkoutStates turns into a snapshot for the
     * current time.
     */
    private fun restoreState(result: Any?): Any? {
        val unit = UnitValue.instance
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        // Current state, or one rebuilt from the stored session.
        val snapshot: WorkoutSnapshot? = run load@{
            val loaded: Any?
            if (label != 0) {
                if (label != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                Coroutines.throwOnFailure(result)
                loaded = result
            } else {
                Coroutines.throwOnFailure(result)
                val current = service.stateHolder().current()
                if (current != null) {
                    return@load current
                }
                val workoutDao = service.workoutDao()
                label = 1
                loaded = workoutDao.activeSession(this)
                if (loaded === suspended) {
                    return suspended
                }
            }
            val session = loaded as WorkoutSession?
            if (session != null) {
                WorkoutStates.fromSession(session, System.currentTimeMillis())
            } else {
                null
            }
        }
        // With no current state and no active session, the service shuts down and nothing is
        // shown.
        if (snapshot == null) {
            service.shutdown()
        } else {
            service.stateHolder().activeWorkout.value = snapshot
            val notification: Notification = service.buildNotification(snapshot)
            // If starting the foreground throws IllegalStateException, the service stops itself,
            // but the steps below still run.
            try {
                if (Build.VERSION.SDK_INT >= 34) {
                    ForegroundStarter.start(service, WorkoutNotificationService.NOTIFICATION_ID, notification)
                } else {
                    service.startForeground(WorkoutNotificationService.NOTIFICATION_ID, notification)
                }
            } catch (e: IllegalStateException) {
                service.stopSelf()
            }
            service.showState(snapshot)
            // The previous job is cancelled before a new one is launched. The new job is kept in
            // intervalJob so the next restore can cancel it.
            if (snapshot.mode == WorkoutMode.INTERVAL && snapshot.intervalSeconds > 0) {
                val job = service.intervalJob
                job?.cancel(null)
                service.intervalJob = Coroutines.launch(
                    service.scope,
                    null,
                    null,
                    WorkoutNotificationLambda(service, null, 1),
                    3
                )
            }
        }
        return unit
    }

    /**
     * Label 0 enters the loop directly. Label 1 is a resume after a delay, so it first gives the
     * cue for that boundary and then re-enters the loop.
     */
    private fun runIntervalCues(result: Any?): Any? {
        val unit = UnitValue.instance
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Coroutines.throwOnFailure(result)
            val current = service.stateHolder().current()
            if (current?.phase == SessionPhase.EXERCISE) {
                val audioManager = service.getSystemService(AudioManager::class.java)
                // Vibrate mode vibrates, normal mode plays a tone, and any other mode gives no
                // cue. If there is no AudioManager, normal mode is assumed.
                val ringerMode = audioManager?.ringerMode ?: AudioManager.RINGER_MODE_NORMAL
                if (ringerMode != AudioManager.RINGER_MODE_VIBRATE) {
                    if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                        Coroutines.launch(service.scope, null, null, ToneLambda(80, 53, 500, null), 3)
                    }
                } else {
                    service.vibrate(250L)
                }
            }
        } else {
            Coroutines.throwOnFailure(result)
        }
        // The loop ends when there is no current state, the mode is no longer INTERVAL, or the
        // interval is not positive.
        while (true) {
            val current = service.stateHolder().current()
            if (current?.mode != WorkoutMode.INTERVAL) {
                break
            }
            val snapshot = service.stateHolder().current() ?: break
            val intervalMillis = snapshot.intervalSeconds * 1000L
            if (intervalMillis <= 0L) {
                break
            }
            // Wait until the next interval boundary, at least 50 ms.
            var waitMillis = intervalMillis -
                WorkoutStates.elapsedSeconds(snapshot, System.currentTimeMillis()) * 1000L % intervalMillis
            // Example: an interval of 30 s with 45 s elapsed gives 30000 - 45000 % 30000 = 15000
            // ms of wait. At exactly 60 s elapsed the remainder is 0, so the wait is the full
            // 30000 ms. The floor only matters when the remainder is within 50 ms of the interval.
            if (waitMillis < 50L) {
                waitMillis = 50L
            }
            // Set before the delay so the resume runs the cue branch above.
            label = 1
            if (HealthTypes.delay(waitMillis, this) === suspended) {
                return suspended
            }
            // The phase is read after the wait, so any phase other than EXERCISE at the boundary
            // gives no cue.
            val latest = service.stateHolder().current()
            if (latest?.phase == SessionPhase.EXERCISE) {
                val audioManager = service.getSystemService(AudioManager::class.java)
                val ringerMode = audioManager?.ringerMode ?: AudioManager.RINGER_MODE_NORMAL
                if (ringerMode != AudioManager.RINGER_MODE_VIBRATE) {
                    // Ringer modes other than vibrate and normal skip the cue and go straight to
                    // the next wait.
                    if (ringerMode != AudioManager.RINGER_MODE_NORMAL) {
                        continue
                    }
                    Coroutines.launch(service.scope, null, null, ToneLambda(80, 53, 500, null), 3)
                    continue
                }
                service.vibrate(250L)
            }
        }
        return unit
    }

    /**
     * Loads the workout the same way as restoreState; label 2 resumes after finishSession and
     * shuts the service down.
     */
    private fun finishAndShutdown(result: Any?): Any? {
        val unit = UnitValue.instance
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        val snapshot: WorkoutSnapshot? = run load@{
            val loaded: Any?
            if (label != 0) {
                if (label != 1) {
                    if (label == 2) {
                        Coroutines.throwOnFailure(result)
                        service.shutdown()
                        return unit
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                Coroutines.throwOnFailure(result)
                loaded = result
            } else {
                Coroutines.throwOnFailure(result)
                val current = service.stateHolder().current()
                if (current != null) {
                    return@load current
                }
                val workoutDao = service.workoutDao()
                label = 1
                loaded = workoutDao.activeSession(this)
                if (loaded === suspended) {
                    return suspended
                }
            }
            val session = loaded as WorkoutSession?
            if (session != null) {
                WorkoutStates.fromSession(session, System.currentTimeMillis())
            } else {
                null
            }
        }
        // Every path that does not fail ends in shutdown. Without a workout it happens right away;
        // otherwise it follows finishSession, either directly or in the label-2 branch after a
        // resume.
        if (snapshot != null) {
            label = 2
            if (service.finishSession(snapshot, this) === suspended) {
                return suspended
            }
        }
        service.shutdown()
        return unit
    }
}
