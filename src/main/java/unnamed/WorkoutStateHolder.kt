package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The running workout as the workout service keeps it, shared through the container: the service
 * writes it, the screens read it, and a restore clears it. Null while no workout runs.
 */
class WorkoutStateHolder {
    val activeWorkout = MutableStateFlow<WorkoutSnapshot?>(null)

    fun current(): WorkoutSnapshot? = activeWorkout.value
}

/**
 * A running workout: the stored session's counters up to phaseStartEpoch, and the phase running
 * since then.
 */
data class WorkoutSnapshot(
    val sessionId: Long,
    val mode: WorkoutMode,
    val intervalSeconds: Int,
    val phase: SessionPhase,
    val startEpoch: Long,
    val phaseStartEpoch: Long,
    val totalSeconds: Long = 0L,
    val exerciseSeconds: Long = 0L,
    val restSeconds: Long = 0L,
)
