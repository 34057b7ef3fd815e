package unnamed

/**
 * How a workout runs: SIMPLE counts its time, INTERVAL also cues at every interval boundary, and
 * EXERCISE_REST splits the time into exercise and rest phases the user switches between.
 */
enum class WorkoutMode { SIMPLE, INTERVAL, EXERCISE_REST }

/** The phase a running workout is in. Time counts in EXERCISE and REST, not while PAUSED. */
enum class SessionPhase { EXERCISE, REST, PAUSED }
