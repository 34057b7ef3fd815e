/*
 * Builds the start intent for the workout service and reads it back into a fresh WorkoutSnapshot.
 * The extra keys are private, so startIntent and snapshotOf are their only writer and reader and
 * must change together.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.peldera.spicycrab.notifications.WorkoutNotificationService

/** The actions the workout service takes, and the intent that starts it for a new session. */
object WorkoutIntents {
    const val ACTION_START = "com.peldera.spicycrab.action.START_WORKOUT"
    const val ACTION_RESTORE = "com.peldera.spicycrab.action.RESTORE_WORKOUT"
    const val ACTION_TOGGLE_PAUSE = "com.peldera.spicycrab.action.TOGGLE_PAUSE"
    const val ACTION_TOGGLE_PHASE = "com.peldera.spicycrab.action.TOGGLE_PHASE"
    const val ACTION_PAUSE = "com.peldera.spicycrab.action.PAUSE_WORKOUT"
    const val ACTION_FINISH = "com.peldera.spicycrab.action.FINISH_WORKOUT"
    const val ACTION_DISCARD = "com.peldera.spicycrab.action.DISCARD_WORKOUT"
    private const val EXTRA_ID = "session_id"
    private const val EXTRA_MODE = "mode"
    private const val EXTRA_INTERVAL = "interval_seconds"
    private const val EXTRA_STARTED_AT = "started_at"

    fun startIntent(context: Context, id: Long, mode: WorkoutMode, interval: Int, startedAt: Long): Intent =
        Intent(context, WorkoutNotificationService::class.java)
            .setAction(ACTION_START)
            .putExtra(EXTRA_ID, id)
            .putExtra(EXTRA_MODE, mode.name)
            .putExtra(EXTRA_INTERVAL, interval)
            .putExtra(EXTRA_STARTED_AT, startedAt)

    /** The new session a start intent describes, as WorkoutSessionManager stored it. */
    fun snapshotOf(intent: Intent): WorkoutSnapshot {
        // A missing mode extra throws at !!, and an unknown name throws in valueOf; a missing id
        // or start time reads as 0.
        val mode = WorkoutMode.valueOf(intent.getStringExtra(EXTRA_MODE)!!)
        val startedAt = intent.getLongExtra(EXTRA_STARTED_AT, 0L)
        // The interval is kept only for INTERVAL. EXERCISE_REST starts PAUSED and the other modes
        // start in EXERCISE; both epochs are the start time and the counters are zero.
        // startIntent(ctx, 7, EXERCISE_REST, 45, t) reads back as id 7, interval 0, PAUSED, t, t.
        return WorkoutSnapshot(
            intent.getLongExtra(EXTRA_ID, 0L), mode,
            if (mode == WorkoutMode.INTERVAL) intent.getIntExtra(EXTRA_INTERVAL, 0) else 0,
            if (mode == WorkoutMode.EXERCISE_REST) SessionPhase.PAUSED else SessionPhase.EXERCISE,
            startedAt, startedAt,
        )
    }
}
