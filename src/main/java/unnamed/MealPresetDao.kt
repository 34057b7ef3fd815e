/*
 * Reads and writes the meal_presets table through the given Room database. Writes go through
 * DatabaseCalls.write, using the insert adapter, the delete adapter or a raw DELETE. allPresets
 * runs its query inside DatabaseCalls.observe, keyed on the table name, and builds one MealPreset
 * per row.
 */
package unnamed

import androidx.room.RoomDatabase
import com.peldera.spicycrab.data.db.entities.MealPreset
import kotlinx.coroutines.flow.Flow

/** meal_presets: meals saved to log again. */
class MealPresetDao(@JvmField val database: RoomDatabase) {
    private val insertAdapter = EntityInsertAdapter(3)
    private val deleteAdapter = EntityAdapter(4)

    /** Inserts (id 0) or replaces the preset; returns its row id. */
    suspend fun insert(preset: MealPreset): Long = DatabaseCalls.write(database) { insertAdapter.insertAndReturnId(it, preset) }

    suspend fun delete(preset: MealPreset) = DatabaseCalls.write(database) { deleteAdapter.w(it, preset) }

    /** All presets, newest first; emits again on every change. */
    fun allPresets(): Flow<List<MealPreset>> = DatabaseCalls.observe(database, "meal_presets") { connection ->
        connection.prepare("SELECT * FROM meal_presets ORDER BY createdEpoch DESC").use { cursor ->
            val column = { name: String -> CursorUtils.getColumnIndex(cursor, name) }
            // Column indexes are looked up by name once per query. columns[i] follows this list's
            // order, which matches the MealPreset constructor's argument order, so reordering one
            // without the other swaps fields.
            val columns = listOf("id", "name", "grams", "kcal", "proteinG", "carbsG", "fatG", "fiberG", "comment", "createdEpoch").map(column)
            buildList {
                // An empty table gives an empty list.
                while (cursor.step()) {
                    add(
                        MealPreset(
                            cursor.getLong(columns[0]), cursor.getText(columns[1]), cursor.getDouble(columns[2]), cursor.getDouble(columns[3]),
                            cursor.getDouble(columns[4]), cursor.getDouble(columns[5]), cursor.getDouble(columns[6]), cursor.getDouble(columns[7]),
                            cursor.getText(columns[8]), cursor.getLong(columns[9]),
                        )
                    )
                }
            }
        }
    }

    suspend fun deleteAll() {
        // The statement is stepped once and closed by use; the step result is discarded.
        DatabaseCalls.write(database) { it.prepare("DELETE FROM meal_presets").use { statement -> statement.step() } }
    }
}
