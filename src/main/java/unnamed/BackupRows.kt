package unnamed

import com.peldera.spicycrab.data.db.entities.FastSession
import com.peldera.spicycrab.data.db.entities.FoodEntry
import com.peldera.spicycrab.data.db.entities.JournalEntry
import com.peldera.spicycrab.data.db.entities.MealPreset
import com.peldera.spicycrab.data.db.entities.WeightEntry
import com.peldera.spicycrab.data.db.entities.WorkoutSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** What a restore did: how many rows it wrote, whether it replaced the data, and whether a follow-up step failed. */
data class RestoreOutcome(@JvmField val restored: Int, @JvmField val replaced: Boolean, @JvmField val followUpFailed: Boolean)

/**
 * The database's rows as a restore writes them (the container's `foodLog`): the food log's
 * entries, and the backup's lists merged into or replacing all six tables. The caller holds the
 * transaction. Each returns the number of rows written.
 */
@Suppress("UNCHECKED_CAST")
class BackupRows(private val container: AppComponentImpl) {
    /** The food log, newest first; emits again on every change. */
    fun changes(): Flow<List<FoodEntry>> = container.foodEntryDao.allEntries()

    /** Deletes every row, then writes the backup's rows under their own ids. */
    suspend fun restoreReplace(fasts: List<*>, foods: List<*>, weights: List<*>, workouts: List<*>, presets: List<*>, journal: List<*>): Int =
        with(container) {
            fastSessionDao.deleteAll(); foodEntryDao.deleteAll(); weightDao.deleteAll()
            workoutSessionDao.deleteAll(); mealPresetDao.deleteAll(); journalDao.deleteAll()
            (fasts as List<FastSession>).forEach { fastSessionDao.insert(it) }
            (foods as List<FoodEntry>).forEach { foodEntryDao.insert(it) }
            (weights as List<WeightEntry>).forEach { weightDao.insert(it) }
            (workouts as List<WorkoutSession>).forEach { workoutSessionDao.insert(it) }
            (presets as List<MealPreset>).forEach { mealPresetDao.insert(it) }
            (journal as List<JournalEntry>).forEach { journalDao.upsert(it) }
            fasts.size + foods.size + weights.size + workouts.size + presets.size + journal.size
        }

    /**
     * Keeps every existing row and adds the backup's rows that the database does not hold already
     * (the same content under any id), as new rows; a day that has a note keeps it.
     */
    suspend fun restoreMerge(fasts: List<*>, foods: List<*>, weights: List<*>, workouts: List<*>, presets: List<*>, journal: List<*>): Int =
        with(container) {
            val days = journalDao.allEntries().first().mapTo(HashSet()) { it.dateEpochDay }
            val notes = (journal as List<JournalEntry>).filter { days.add(it.dateEpochDay) }
            notes.forEach { journalDao.upsert(it) }
            notes.size +
                addNew(fasts as List<FastSession>, fastSessionDao.allSessions().first(), { it.copy(id = 0) }) { fastSessionDao.insert(it) } +
                addNew(foods as List<FoodEntry>, foodEntryDao.allEntries().first(), { it.copy(id = 0) }) { foodEntryDao.insert(it) } +
                addNew(weights as List<WeightEntry>, weightDao.allEntries().first(), { WeightEntry(0, it.timestampEpoch, it.lastModifiedEpoch, it.weightKg, it.note, it.healthConnectId) }) { weightDao.insert(it) } +
                addNew(workouts as List<WorkoutSession>, workoutSessionDao.allSessions().first(), { it.copy(id = 0) }) { workoutSessionDao.insert(it) } +
                addNew(presets as List<MealPreset>, mealPresetDao.allPresets().first(), { it.copy(id = 0) }) { mealPresetDao.insert(it) }
        }

    private suspend fun <T> addNew(rows: List<T>, existing: List<T>, withoutId: (T) -> T, insert: suspend (T) -> Long): Int {
        val held = existing.mapTo(HashSet(), withoutId)
        val added = rows.map(withoutId).filter { held.add(it) }
        added.forEach { insert(it) }
        return added.size
    }
}
