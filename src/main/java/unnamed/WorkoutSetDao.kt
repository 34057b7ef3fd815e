package unnamed

/**
 * The workout-set DAO WorkoutSessionManager is built with. The schema (AppDatabaseOpenCallback)
 * has no table of sets, so it has no queries.
 */
class WorkoutSetDao
