package unnamed

import com.peldera.spicycrab.data.db.entities.WorkoutSession
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Running workouts: built from a stored session, timed, moved between phases and stored back. */
object WorkoutStates {
    fun fromSession(session: WorkoutSession, nowMs: Long): WorkoutSnapshot =
        WorkoutSnapshot(
            session.id, WorkoutMode.valueOf(session.modeName), session.intervalSeconds,
            session.activePhaseName?.let { SessionPhase.valueOf(it) } ?: SessionPhase.PAUSED,
            session.startEpoch, session.phaseStartEpoch ?: nowMs,
            session.totalSeconds, session.exerciseSeconds, session.restSeconds,
        )

    /** The seconds of exercise and rest so far: the closed phases and the running one. */
    fun elapsedSeconds(snapshot: WorkoutSnapshot, nowMs: Long): Long = snapshot.totalSeconds + runningSeconds(snapshot, nowMs)

    private fun runningSeconds(snapshot: WorkoutSnapshot, nowMs: Long): Long =
        if (snapshot.phase == SessionPhase.PAUSED) 0L else maxOf(0L, (nowMs - snapshot.phaseStartEpoch) / 1000L)

    /** Closes the running phase at nowMs, adding its seconds to the counters, and starts phase. */
    fun switchTo(snapshot: WorkoutSnapshot, phase: SessionPhase, nowMs: Long): WorkoutSnapshot {
        val running = runningSeconds(snapshot, nowMs)
        return snapshot.copy(
            phase = phase,
            phaseStartEpoch = nowMs,
            totalSeconds = snapshot.totalSeconds + running,
            exerciseSeconds = snapshot.exerciseSeconds + if (snapshot.phase == SessionPhase.EXERCISE) running else 0L,
            restSeconds = snapshot.restSeconds + if (snapshot.phase == SessionPhase.REST) running else 0L,
        )
    }

    /** The stored session with the snapshot's counters and phase; an ended one keeps no phase. */
    fun toSession(snapshot: WorkoutSnapshot, session: WorkoutSession, endEpoch: Long?): WorkoutSession =
        session.copy(
            endEpoch = endEpoch,
            totalSeconds = snapshot.totalSeconds,
            exerciseSeconds = snapshot.exerciseSeconds,
            restSeconds = snapshot.restSeconds,
            lastModifiedEpoch = snapshot.phaseStartEpoch,
            activePhaseName = if (endEpoch == null) snapshot.phase.name else null,
            phaseStartEpoch = if (endEpoch == null) snapshot.phaseStartEpoch else null,
        )
}

/**
 * The running-session query in the compiled form the service's state machines call it in: with
 * their continuation, returning the session or the suspension marker.
 */
fun WorkoutSessionDao.activeSession(continuation: ContinuationRef): Any? =
    suspend { activeSession() }.startCoroutineUninterceptedOrReturn(continuation)
