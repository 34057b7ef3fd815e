package unnamed

import androidx.room.RoomDatabase
import com.peldera.spicycrab.data.db.entities.JournalEntry
import kotlinx.coroutines.flow.Flow

/** journal_entries: at most one note per day, keyed by dateEpochDay. */
@Suppress("UNCHECKED_CAST")
class JournalDao(@JvmField val database: RoomDatabase) {
    private val insertAdapter = EntityInsertAdapter(2)

    /** Writes the day's note, replacing any note already kept for that day. */
    suspend fun upsert(entry: JournalEntry) {
        DatabaseCalls.write(database) { insertAdapter.insert(it, entry) }
    }

    /** All notes, newest day first; emits again on every change. */
    fun allEntries(): Flow<List<JournalEntry>> = DatabaseCalls.observe(database, "journal_entries", RoomDaoAction(20)) as Flow<List<JournalEntry>>

    suspend fun deleteAll() {
        DatabaseCalls.write(database, RoomDaoAction(21))
    }
}
