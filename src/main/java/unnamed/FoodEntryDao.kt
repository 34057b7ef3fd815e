package unnamed

import androidx.room.RoomDatabase
import com.peldera.spicycrab.data.db.entities.FoodEntry
import kotlinx.coroutines.flow.Flow

/** food_entries: the food log. */
@Suppress("UNCHECKED_CAST")
class FoodEntryDao(@JvmField val database: RoomDatabase) {
    private val insertAdapter = EntityInsertAdapter(1)
    private val deleteAdapter = EntityAdapter(2)
    private val updateAdapter = EntityAdapter(3)

    /** Inserts (id 0) or replaces the entry; returns its row id. */
    suspend fun insert(entry: FoodEntry): Long = DatabaseCalls.write(database) { insertAdapter.insertAndReturnId(it, entry) }

    suspend fun update(entry: FoodEntry) = DatabaseCalls.write(database) { updateAdapter.w(it, entry) }

    suspend fun delete(entry: FoodEntry) = DatabaseCalls.write(database) { deleteAdapter.w(it, entry) }

    /** All entries, newest first; emits again on every change. */
    fun allEntries(): Flow<List<FoodEntry>> = DatabaseCalls.observe(database, "food_entries", RoomDaoAction(10)) as Flow<List<FoodEntry>>

    suspend fun deleteAll() {
        DatabaseCalls.write(database, RoomDaoAction(11))
    }
}
