/*
 * Supplies insert SQL and parameter binding for six entity tables, choosing the table by the
 * tableIndex fixed at construction: 0 fast sessions, 1 food entries, 2 journal entries, 3 meal
 * presets, 4 weight entries, and any other value workout sessions. createQuery and bind switch on
 * the same index, so one adapter instance pairs each statement with the binder for the same
 * entity. Each bind writes the entity's fields into the 1-based placeholders in the same column
 * order its query lists.
 */
package unnamed;

import com.peldera.spicycrab.data.db.entities.FastSession;
import com.peldera.spicycrab.data.db.entities.FoodEntry;
import com.peldera.spicycrab.data.db.entities.JournalEntry;
import com.peldera.spicycrab.data.db.entities.MealPreset;
import com.peldera.spicycrab.data.db.entities.WeightEntry;
import com.peldera.spicycrab.data.db.entities.WorkoutSession;

public final class EntityInsertAdapter extends InsertAdapterBase {
    /**
     * Selects both the SQL and the binder; the object passed to bind must be the matching entity
     * type, or the cast throws ClassCastException.
     */
    public final int tableIndex;

    public EntityInsertAdapter(int tableIndex) {
        this.tableIndex = tableIndex;
    }

    @Override
    public final String createQuery() {
        // Every statement uses INSERT OR REPLACE, so a row that conflicts on a key replaces the
        // existing one instead of failing. nullif(?, 0) sends NULL in place of an id of 0, so an
        // entity whose id is still 0 is not written with 0 as its key.
        switch (this.tableIndex) {
            case 0:
                return "INSERT OR REPLACE INTO `fast_sessions` (`id`,`modeName`,`targetSeconds`,`eatingWindowSeconds`,`startEpoch`,`endEpoch`,`completed`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `food_entries` (`id`,`timestampEpoch`,`lastModifiedEpoch`,`itemName`,`grams`,`kcal`,`proteinG`,`carbsG`,`fatG`,`fiberG`,`comment`,`modelUsed`,`confidence`,`imagePath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // Journal entries have no id column and no nullif, so the first bound value,
                // dateEpochDay, is stored exactly as given.
                return "INSERT OR REPLACE INTO `journal_entries` (`dateEpochDay`,`text`,`lastModifiedEpoch`) VALUES (?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `meal_presets` (`id`,`name`,`grams`,`kcal`,`proteinG`,`carbsG`,`fatG`,`fiberG`,`comment`,`createdEpoch`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `weight_entries` (`id`,`timestampEpoch`,`lastModifiedEpoch`,`weightKg`,`note`,`healthConnectId`) VALUES (nullif(?, 0),?,?,?,?,?)";
            default:
                // Reached for every tableIndex outside 0 to 4, matching the default branch in
                // bind.
                return "INSERT OR REPLACE INTO `workout_sessions` (`id`,`modeName`,`startEpoch`,`endEpoch`,`totalSeconds`,`intervalSeconds`,`exerciseSeconds`,`restSeconds`,`notes`,`lastModifiedEpoch`,`healthConnectId`,`activePhaseName`,`phaseStartEpoch`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SqlCursor sqlCursor, Object obj) {
        // bindLong and bindNull take the index first, while bindText and bindDouble take the value
        // first and the index second; keep this order when adding columns.
        switch (this.tableIndex) {
            case 0:
                FastSession fastSession = (FastSession) obj;
                // These getClass() calls throw NullPointerException on a null cursor or entity
                // before anything is bound; each branch repeats them.
                sqlCursor.getClass();
                fastSession.getClass();
                sqlCursor.bindLong(1, fastSession.id);
                sqlCursor.bindText(fastSession.modeName, 2);
                sqlCursor.bindLong(3, fastSession.targetSeconds);
                sqlCursor.bindLong(4, fastSession.eatingWindowSeconds);
                sqlCursor.bindLong(5, fastSession.startEpoch);
                // An absent end time is bound as SQL NULL rather than a number; every nullable
                // field below follows the same pattern.
                Long endEpoch = fastSession.endEpoch;
                if (endEpoch == null) {
                    sqlCursor.bindNull(6);
                } else {
                    sqlCursor.bindLong(6, endEpoch);
                }
                // The boolean is stored as an integer, 1 for true and 0 for false.
                sqlCursor.bindLong(7, fastSession.completed ? 1L : 0L);
                return;
            case 1:
                FoodEntry foodEntry = (FoodEntry) obj;
                sqlCursor.getClass();
                foodEntry.getClass();
                // Fourteen values fill the fourteen placeholders of the food_entries query, from
                // id at index 1 to imagePath at index 14, the only field in this branch with a
                // null branch.
                sqlCursor.bindLong(1, foodEntry.id);
                sqlCursor.bindLong(2, foodEntry.timestampEpoch);
                sqlCursor.bindLong(3, foodEntry.lastModifiedEpoch);
                sqlCursor.bindText(foodEntry.itemName, 4);
                sqlCursor.bindDouble(foodEntry.grams, 5);
                sqlCursor.bindDouble(foodEntry.kcal, 6);
                sqlCursor.bindDouble(foodEntry.proteinG, 7);
                sqlCursor.bindDouble(foodEntry.carbsG, 8);
                sqlCursor.bindDouble(foodEntry.fatG, 9);
                sqlCursor.bindDouble(foodEntry.fiberG, 10);
                sqlCursor.bindText(foodEntry.comment, 11);
                sqlCursor.bindText(foodEntry.modelUsed, 12);
                sqlCursor.bindText(foodEntry.confidence, 13);
                String imagePath = foodEntry.imagePath;
                if (imagePath == null) {
                    sqlCursor.bindNull(14);
                    return;
                } else {
                    sqlCursor.bindText(imagePath, 14);
                    return;
                }
            case 2:
                JournalEntry journalEntry = (JournalEntry) obj;
                sqlCursor.getClass();
                journalEntry.getClass();
                sqlCursor.bindLong(1, journalEntry.dateEpochDay);
                sqlCursor.bindText(journalEntry.text, 2);
                sqlCursor.bindLong(3, journalEntry.lastModifiedEpoch);
                return;
            case 3:
                MealPreset mealPreset = (MealPreset) obj;
                sqlCursor.getClass();
                mealPreset.getClass();
                sqlCursor.bindLong(1, mealPreset.id);
                sqlCursor.bindText(mealPreset.name, 2);
                sqlCursor.bindDouble(mealPreset.grams, 3);
                sqlCursor.bindDouble(mealPreset.kcal, 4);
                sqlCursor.bindDouble(mealPreset.proteinG, 5);
                sqlCursor.bindDouble(mealPreset.carbsG, 6);
                sqlCursor.bindDouble(mealPreset.fatG, 7);
                sqlCursor.bindDouble(mealPreset.fiberG, 8);
                sqlCursor.bindText(mealPreset.comment, 9);
                // createdEpoch fills the tenth and last placeholder of the meal_presets query.
                sqlCursor.bindLong(10, mealPreset.createdEpoch);
                return;
            case 4:
                WeightEntry weightEntry = (WeightEntry) obj;
                sqlCursor.getClass();
                weightEntry.getClass();
                sqlCursor.bindLong(1, weightEntry.id);
                sqlCursor.bindLong(2, weightEntry.timestampEpoch);
                sqlCursor.bindLong(3, weightEntry.lastModifiedEpoch);
                sqlCursor.bindDouble(weightEntry.weightKg, 4);
                sqlCursor.bindText(weightEntry.note, 5);
                String healthConnectId = weightEntry.healthConnectId;
                if (healthConnectId == null) {
                    sqlCursor.bindNull(6);
                    return;
                } else {
                    sqlCursor.bindText(healthConnectId, 6);
                    return;
                }
            default:
                // Binds workout sessions for any index other than 0 to 4; its thirteen values
                // follow the column order of the last query, with endEpoch at 4 and the three
                // trailing fields healthConnectId, activePhaseName and phaseStartEpoch each bound
                // as NULL when absent.
                WorkoutSession workoutSession = (WorkoutSession) obj;
                sqlCursor.getClass();
                workoutSession.getClass();
                sqlCursor.bindLong(1, workoutSession.id);
                sqlCursor.bindText(workoutSession.modeName, 2);
                sqlCursor.bindLong(3, workoutSession.startEpoch);
                Long workoutEndEpoch = workoutSession.endEpoch;
                if (workoutEndEpoch == null) {
                    sqlCursor.bindNull(4);
                } else {
                    sqlCursor.bindLong(4, workoutEndEpoch);
                }
                sqlCursor.bindLong(5, workoutSession.totalSeconds);
                sqlCursor.bindLong(6, workoutSession.intervalSeconds);
                sqlCursor.bindLong(7, workoutSession.exerciseSeconds);
                sqlCursor.bindLong(8, workoutSession.restSeconds);
                sqlCursor.bindText(workoutSession.notes, 9);
                sqlCursor.bindLong(10, workoutSession.lastModifiedEpoch);
                String workoutHealthConnectId = workoutSession.healthConnectId;
                if (workoutHealthConnectId == null) {
                    sqlCursor.bindNull(11);
                } else {
                    sqlCursor.bindText(workoutHealthConnectId, 11);
                }
                String activePhaseName = workoutSession.activePhaseName;
                if (activePhaseName == null) {
                    sqlCursor.bindNull(12);
                } else {
                    sqlCursor.bindText(activePhaseName, 12);
                }
                Long phaseStartEpoch = workoutSession.phaseStartEpoch;
                if (phaseStartEpoch == null) {
                    sqlCursor.bindNull(13);
                    return;
                } else {
                    sqlCursor.bindLong(13, phaseStartEpoch);
                    return;
                }
        }
    }
}
