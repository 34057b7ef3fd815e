package unnamed

import androidx.room.RoomDatabase
import com.peldera.spicycrab.data.db.entities.WeightEntry
import kotlinx.coroutines.flow.Flow

/** weight_entries: the weigh-ins, some of them from Health Connect (healthConnectId set). */
@Suppress("UNCHECKED_CAST")
class WeightDao(@JvmField val database: RoomDatabase) {
    private val insertAdapter = EntityInsertAdapter(4)
    private val deleteAdapter = EntityAdapter(5)
    private val updateAdapter = EntityAdapter(6)

    /** Inserts (id 0) or replaces the entry; returns its row id. */
    suspend fun insert(entry: WeightEntry): Long = DatabaseCalls.write(database) { insertAdapter.insertAndReturnId(it, entry) }

    suspend fun update(entry: WeightEntry) = DatabaseCalls.write(database) { updateAdapter.w(it, entry) }

    suspend fun delete(entry: WeightEntry) = DatabaseCalls.write(database) { deleteAdapter.w(it, entry) }

    /** All entries, newest first; emits again on every change. */
    fun allEntries(): Flow<List<WeightEntry>> = DatabaseCalls.observe(database, "weight_entries", DaoMapper(23)) as Flow<List<WeightEntry>>

    suspend fun deleteAll() {
        DatabaseCalls.write(database, DaoMapper(24))
    }

    suspend fun getByHealthConnectIdSuspend(healthConnectId: String): WeightEntry? =
        DatabaseCalls.read(database, StringArgAction(healthConnectId, 21)) as WeightEntry?

    suspend fun deleteByHealthConnectIdSuspend(healthConnectId: String) {
        DatabaseCalls.write(database, StringArgAction(healthConnectId, 22))
    }
}
