/*
 * Issues DELETE and UPDATE OR ABORT statements against five tables, with tableIndex choosing both
 * the SQL text in w and the matching binding layout in k. w prepares the statement through
 * database.X, lets k bind the entity's fields by 1-based placeholder index, calls Q inside use,
 * then calls lu2.m on the database. The two when blocks must stay aligned index for index.
 */
package unnamed

import com.peldera.spicycrab.data.db.entities.FastSession
import com.peldera.spicycrab.data.db.entities.FoodEntry
import com.peldera.spicycrab.data.db.entities.MealPreset
import com.peldera.spicycrab.data.db.entities.WeightEntry
import com.peldera.spicycrab.data.db.entities.WorkoutSession

/** Adapter that binds and runs the update and delete statements for each entity table. */
class EntityAdapter(val tableIndex: Int) : qq3 {
  /**
   * The as cast throws ClassCastException if the entity's type does not match the index. Delete
   * layouts bind only id at 1, while update layouts bind id first for SET and again last for
   * WHERE.
   */
  override fun k(statement: ej3, entity: Any) = when (tableIndex) {
    0 -> { val entity0 = entity as FastSession; statement.h(1, entity0.id) }
    // Eight placeholders, with id at 1 and 8. A null endEpoch takes the f(6) fallback, and
    // completed is stored as 1L or 0L, so true binds 1L at 7.
    1 -> { val entity0 = entity as FastSession; val id = entity0.id; statement.h(1, id); statement.m(entity0.modeName, 2); statement.h(3, entity0.targetSeconds); statement.h(4, entity0.eatingWindowSeconds); statement.h(5, entity0.startEpoch); entity0.endEpoch?.let { statement.h(6, it) } ?: statement.f(6); statement.h(7, (if (entity0.completed) 1L else 0L)); statement.h(8, id) }
    2 -> { val entity0 = entity as FoodEntry; statement.h(1, entity0.id) }
    // Fifteen placeholders matching the food_entries SQL. Only imagePath is nullable here, so a
    // null falls back to f(14).
    3 -> { val entity0 = entity as FoodEntry; val id = entity0.id; statement.h(1, id); statement.h(2, entity0.timestampEpoch); statement.h(3, entity0.lastModifiedEpoch); statement.m(entity0.itemName, 4); statement.c(entity0.grams, 5); statement.c(entity0.kcal, 6); statement.c(entity0.proteinG, 7); statement.c(entity0.carbsG, 8); statement.c(entity0.fatG, 9); statement.c(entity0.fiberG, 10); statement.m(entity0.comment, 11); statement.m(entity0.modelUsed, 12); statement.m(entity0.confidence, 13); entity0.imagePath?.let { statement.m(it, 14) } ?: statement.f(14); statement.h(15, id) }
    4 -> { val entity0 = entity as MealPreset; statement.h(1, entity0.id) }
    5 -> { val entity0 = entity as WeightEntry; statement.h(1, entity0.id) }
    // Seven placeholders. A null healthConnectId goes to f(6), and id repeats at 7.
    6 -> { val entity0 = entity as WeightEntry; val id = entity0.id; statement.h(1, id); statement.h(2, entity0.timestampEpoch); statement.h(3, entity0.lastModifiedEpoch); statement.c(entity0.weightKg, 4); statement.m(entity0.note, 5); entity0.healthConnectId?.let { statement.m(it, 6) } ?: statement.f(6); statement.h(7, id) }
    // The else branch below handles every index other than 0 to 7. It binds fourteen
    // workout_sessions placeholders, where endEpoch, healthConnectId, activePhaseName and
    // phaseStartEpoch each fall back to f when null.
    7 -> { val entity0 = entity as WorkoutSession; statement.h(1, entity0.id) }
    else -> { val entity0 = entity as WorkoutSession; val id = entity0.id; statement.h(1, id); statement.m(entity0.modeName, 2); statement.h(3, entity0.startEpoch); entity0.endEpoch?.let { statement.h(4, it) } ?: statement.f(4); statement.h(5, entity0.totalSeconds); statement.h(6, entity0.intervalSeconds); statement.h(7, entity0.exerciseSeconds); statement.h(8, entity0.restSeconds); statement.m(entity0.notes, 9); statement.h(10, entity0.lastModifiedEpoch); entity0.healthConnectId?.let { statement.m(it, 11) } ?: statement.f(11); entity0.activePhaseName?.let { statement.m(it, 12) } ?: statement.f(12); entity0.phaseStartEpoch?.let { statement.h(13, it) } ?: statement.f(13); statement.h(14, id) }
  }

  override fun w(
    database: cj3,
    entity: Any?,
  ) {
    // A null entity does nothing: no statement is prepared and lu2.m is not called.
    if (entity == null) return
    // Indices 0, 2, 4, 5 and 7 delete by id, and the others update. Any value outside 0 to 7 gets
    // the workout_sessions update, matching k's else branch.
    val statement = database.X(
      when (tableIndex) {
        0 -> "DELETE FROM `fast_sessions` WHERE `id` = ?"
        1 -> "UPDATE OR ABORT `fast_sessions` SET `id` = ?,`modeName` = ?,`targetSeconds` = ?,`eatingWindowSeconds` = ?,`startEpoch` = ?,`endEpoch` = ?,`completed` = ? WHERE `id` = ?"
        2 -> "DELETE FROM `food_entries` WHERE `id` = ?"
        3 -> "UPDATE OR ABORT `food_entries` SET `id` = ?,`timestampEpoch` = ?,`lastModifiedEpoch` = ?,`itemName` = ?,`grams` = ?,`kcal` = ?,`proteinG` = ?,`carbsG` = ?,`fatG` = ?,`fiberG` = ?,`comment` = ?,`modelUsed` = ?,`confidence` = ?,`imagePath` = ? WHERE `id` = ?"
        4 -> "DELETE FROM `meal_presets` WHERE `id` = ?"
        5 -> "DELETE FROM `weight_entries` WHERE `id` = ?"
        6 -> "UPDATE OR ABORT `weight_entries` SET `id` = ?,`timestampEpoch` = ?,`lastModifiedEpoch` = ?,`weightKg` = ?,`note` = ?,`healthConnectId` = ? WHERE `id` = ?"
        7 -> "DELETE FROM `workout_sessions` WHERE `id` = ?"
        else -> "UPDATE OR ABORT `workout_sessions` SET `id` = ?,`modeName` = ?,`startEpoch` = ?,`endEpoch` = ?,`totalSeconds` = ?,`intervalSeconds` = ?,`exerciseSeconds` = ?,`restSeconds` = ?,`notes` = ?,`lastModifiedEpoch` = ?,`healthConnectId` = ?,`activePhaseName` = ?,`phaseStartEpoch` = ? WHERE `id` = ?"
      },
    )
    // use closes the statement even if k or Q throws, and in that case lu2.m below is skipped.
    statement.use {
      k(statement, entity)
      statement.Q()
    }
    // Reached only after the statement has been bound, passed to Q and closed.
    lu2.m(database)
  }
}
