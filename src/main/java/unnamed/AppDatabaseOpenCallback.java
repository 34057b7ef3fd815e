/*
 * Creates, drops, opens and validates six data tables, plus a room_master_table row that stores
 * the schema hash. createAllTables and onValidateSchema describe the same columns twice, once as
 * SQL and once as ColumnInfo maps, so a column change must be made in both places or validation
 * reports a mismatch. onOpen hands the connection to the database's invalidation tracker, and
 * onPostMigrate runs SchemaUtils.cleanup after a migration.
 */
package unnamed;

import com.peldera.spicycrab.data.db.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Implements the RoomOpenDelegate callbacks for this schema: table creation and removal, the open
 * and migration hooks, and schema validation.
 */
public final class AppDatabaseOpenCallback extends RoomOpenDelegate {
    /**
     * Database whose invalidation tracker is set up on every open.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseOpenCallback(AppDatabase_Impl database) {
        // The first hash string is the same one that createAllTables stores in room_master_table,
        // so the two literals must stay equal; the 9 and both hashes are passed to the base class
        // unchanged.
        super(9, "f6338d4974883d5e508e342a0136fe95", "6062a6ca0ca072b5cbb7872967cbfc73");
        this.database = database;
    }

    @Override
    public final void createAllTables(SqlDatabase sqlDatabase) {
        // getClass on the argument throws NullPointerException for a null connection before any
        // SQL runs, and each callback starts with the same check.
        sqlDatabase.getClass();
        // IF NOT EXISTS turns each statement into a no-op for a table that already exists, so
        // running createAllTables again neither fails nor wipes rows; endEpoch is the only
        // nullable column in this table.
        SqlHelper.execute(sqlDatabase, "CREATE TABLE IF NOT EXISTS `fast_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modeName` TEXT NOT NULL, `targetSeconds` INTEGER NOT NULL, `eatingWindowSeconds` INTEGER NOT NULL, `startEpoch` INTEGER NOT NULL, `endEpoch` INTEGER, `completed` INTEGER NOT NULL)");
        // imagePath is the only nullable column, so every other field, including comment and
        // confidence, must be supplied on insert.
        SqlHelper.execute(sqlDatabase, "CREATE TABLE IF NOT EXISTS `food_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestampEpoch` INTEGER NOT NULL, `lastModifiedEpoch` INTEGER NOT NULL, `itemName` TEXT NOT NULL, `grams` REAL NOT NULL, `kcal` REAL NOT NULL, `proteinG` REAL NOT NULL, `carbsG` REAL NOT NULL, `fatG` REAL NOT NULL, `fiberG` REAL NOT NULL, `comment` TEXT NOT NULL, `modelUsed` TEXT NOT NULL, `confidence` TEXT NOT NULL, `imagePath` TEXT)");
        // weight_entries allows NULL only in healthConnectId.
        SqlHelper.execute(sqlDatabase, "CREATE TABLE IF NOT EXISTS `weight_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestampEpoch` INTEGER NOT NULL, `lastModifiedEpoch` INTEGER NOT NULL, `weightKg` REAL NOT NULL, `note` TEXT NOT NULL, `healthConnectId` TEXT)");
        // endEpoch, healthConnectId, activePhaseName and phaseStartEpoch may be NULL, and the
        // other columns are required.
        SqlHelper.execute(sqlDatabase, "CREATE TABLE IF NOT EXISTS `workout_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modeName` TEXT NOT NULL, `startEpoch` INTEGER NOT NULL, `endEpoch` INTEGER, `totalSeconds` INTEGER NOT NULL, `intervalSeconds` INTEGER NOT NULL, `exerciseSeconds` INTEGER NOT NULL, `restSeconds` INTEGER NOT NULL, `notes` TEXT NOT NULL, `lastModifiedEpoch` INTEGER NOT NULL, `healthConnectId` TEXT, `activePhaseName` TEXT, `phaseStartEpoch` INTEGER)");
        // Unlike the food, weight, workout and journal tables, meal_presets and fast_sessions have
        // no lastModifiedEpoch column.
        SqlHelper.execute(sqlDatabase, "CREATE TABLE IF NOT EXISTS `meal_presets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `grams` REAL NOT NULL, `kcal` REAL NOT NULL, `proteinG` REAL NOT NULL, `carbsG` REAL NOT NULL, `fatG` REAL NOT NULL, `fiberG` REAL NOT NULL, `comment` TEXT NOT NULL, `createdEpoch` INTEGER NOT NULL)");
        // Keyed by dateEpochDay instead of an autoincrement id, so the table holds at most one row
        // per day value.
        SqlHelper.execute(sqlDatabase, "CREATE TABLE IF NOT EXISTS `journal_entries` (`dateEpochDay` INTEGER NOT NULL, `text` TEXT NOT NULL, `lastModifiedEpoch` INTEGER NOT NULL, PRIMARY KEY(`dateEpochDay`))");
        // The master table is created after the data tables and then receives its single hash row.
        SqlHelper.execute(sqlDatabase, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps a single row and overwrites the stored hash
        // when the tables are created again.
        SqlHelper.execute(sqlDatabase, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6338d4974883d5e508e342a0136fe95')");
    }

    @Override
    public final void dropAllTables(SqlDatabase sqlDatabase) {
        sqlDatabase.getClass();
        // Only the six data tables are dropped; room_master_table stays in place.
        SqlHelper.execute(sqlDatabase, "DROP TABLE IF EXISTS `fast_sessions`");
        SqlHelper.execute(sqlDatabase, "DROP TABLE IF EXISTS `food_entries`");
        SqlHelper.execute(sqlDatabase, "DROP TABLE IF EXISTS `weight_entries`");
        SqlHelper.execute(sqlDatabase, "DROP TABLE IF EXISTS `workout_sessions`");
        SqlHelper.execute(sqlDatabase, "DROP TABLE IF EXISTS `meal_presets`");
        SqlHelper.execute(sqlDatabase, "DROP TABLE IF EXISTS `journal_entries`");
    }

    @Override
    public final void onCreate(SqlDatabase sqlDatabase) {
        // Nothing runs after creation beyond the null check.
        sqlDatabase.getClass();
    }

    @Override
    public final void onOpen(SqlDatabase sqlDatabase) {
        sqlDatabase.getClass();
        // Runs on every open, not only after creation, so the tracker is bound to the current
        // connection.
        this.database.initInvalidationTracker(sqlDatabase);
    }

    @Override
    public final void onPreMigrate(SqlDatabase sqlDatabase) {
        // Nothing runs before migration beyond the null check.
        sqlDatabase.getClass();
    }

    @Override
    public final void onPostMigrate(SqlDatabase sqlDatabase) {
        sqlDatabase.getClass();
        // SchemaUtils.cleanup runs here, once the migration has finished.
        SchemaUtils.cleanup(sqlDatabase);
    }

    @Override
    public final ValidationResult onValidateSchema(SqlDatabase sqlDatabase) {
        sqlDatabase.getClass();
        // Tables are checked in a fixed order and the method returns at the first mismatch, so a
        // failure report names only one table even when later tables also differ.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The third argument mirrors NOT NULL in the CREATE statement, and the fourth is 1 only on
        // the primary-key column; endEpoch below, for example, has false and 0 because it is
        // nullable and not a key.
        linkedHashMap.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
        linkedHashMap.put("modeName", new ColumnInfo("modeName", "TEXT", true, 0, null, 1));
        linkedHashMap.put("targetSeconds", new ColumnInfo("targetSeconds", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("eatingWindowSeconds", new ColumnInfo("eatingWindowSeconds", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("startEpoch", new ColumnInfo("startEpoch", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("endEpoch", new ColumnInfo("endEpoch", "INTEGER", false, 0, null, 1));
        linkedHashMap.put("completed", new ColumnInfo("completed", "INTEGER", true, 0, null, 1));
        // Both sets stay empty because the CREATE statements declare no foreign keys or indices;
        // adding either in SQL needs a matching entry here.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        TableInfo tableInfo = new TableInfo("fast_sessions", linkedHashMap, linkedHashSet, linkedHashSet2);
        // Reads the live table layout from the connection and compares it with the expected
        // TableInfo using equals.
        TableInfo tableInfoReadTableInfo = TextValidator.readTableInfo(sqlDatabase, "fast_sessions");
        if (!tableInfo.equals(tableInfoReadTableInfo)) {
            // The failure message names the table and its entity class, then prints the expected
            // and found layouts; the false flag marks the schema as invalid.
            return new ValidationResult("fast_sessions(com.peldera.spicycrab.data.db.entities.FastSession).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoReadTableInfo, false);
        }
        // Each table repeats the same pattern: build the expected column map in declaration order,
        // wrap it in a TableInfo, read the real layout and compare.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        linkedHashMap2.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
        linkedHashMap2.put("timestampEpoch", new ColumnInfo("timestampEpoch", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put("lastModifiedEpoch", new ColumnInfo("lastModifiedEpoch", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put("itemName", new ColumnInfo("itemName", "TEXT", true, 0, null, 1));
        linkedHashMap2.put("grams", new ColumnInfo("grams", "REAL", true, 0, null, 1));
        linkedHashMap2.put("kcal", new ColumnInfo("kcal", "REAL", true, 0, null, 1));
        linkedHashMap2.put("proteinG", new ColumnInfo("proteinG", "REAL", true, 0, null, 1));
        linkedHashMap2.put("carbsG", new ColumnInfo("carbsG", "REAL", true, 0, null, 1));
        linkedHashMap2.put("fatG", new ColumnInfo("fatG", "REAL", true, 0, null, 1));
        linkedHashMap2.put("fiberG", new ColumnInfo("fiberG", "REAL", true, 0, null, 1));
        linkedHashMap2.put("comment", new ColumnInfo("comment", "TEXT", true, 0, null, 1));
        linkedHashMap2.put("modelUsed", new ColumnInfo("modelUsed", "TEXT", true, 0, null, 1));
        linkedHashMap2.put("confidence", new ColumnInfo("confidence", "TEXT", true, 0, null, 1));
        // Nullable, matching imagePath TEXT without NOT NULL in createAllTables.
        linkedHashMap2.put("imagePath", new ColumnInfo("imagePath", "TEXT", false, 0, null, 1));
        LinkedHashSet linkedHashSet3 = new LinkedHashSet();
        LinkedHashSet linkedHashSet4 = new LinkedHashSet();
        TableInfo tableInfo2 = new TableInfo("food_entries", linkedHashMap2, linkedHashSet3, linkedHashSet4);
        TableInfo tableInfoReadTableInfo2 = TextValidator.readTableInfo(sqlDatabase, "food_entries");
        if (!tableInfo2.equals(tableInfoReadTableInfo2)) {
            return new ValidationResult("food_entries(com.peldera.spicycrab.data.db.entities.FoodEntry).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoReadTableInfo2, false);
        }
        LinkedHashMap linkedHashMap3 = new LinkedHashMap();
        linkedHashMap3.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
        linkedHashMap3.put("timestampEpoch", new ColumnInfo("timestampEpoch", "INTEGER", true, 0, null, 1));
        linkedHashMap3.put("lastModifiedEpoch", new ColumnInfo("lastModifiedEpoch", "INTEGER", true, 0, null, 1));
        linkedHashMap3.put("weightKg", new ColumnInfo("weightKg", "REAL", true, 0, null, 1));
        linkedHashMap3.put("note", new ColumnInfo("note", "TEXT", true, 0, null, 1));
        // healthConnectId is nullable here and in the CREATE statement.
        linkedHashMap3.put("healthConnectId", new ColumnInfo("healthConnectId", "TEXT", false, 0, null, 1));
        LinkedHashSet linkedHashSet5 = new LinkedHashSet();
        LinkedHashSet linkedHashSet6 = new LinkedHashSet();
        TableInfo tableInfo3 = new TableInfo("weight_entries", linkedHashMap3, linkedHashSet5, linkedHashSet6);
        TableInfo tableInfoReadTableInfo3 = TextValidator.readTableInfo(sqlDatabase, "weight_entries");
        if (!tableInfo3.equals(tableInfoReadTableInfo3)) {
            return new ValidationResult("weight_entries(com.peldera.spicycrab.data.db.entities.WeightEntry).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoReadTableInfo3, false);
        }
        LinkedHashMap linkedHashMap4 = new LinkedHashMap();
        linkedHashMap4.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
        linkedHashMap4.put("modeName", new ColumnInfo("modeName", "TEXT", true, 0, null, 1));
        linkedHashMap4.put("startEpoch", new ColumnInfo("startEpoch", "INTEGER", true, 0, null, 1));
        linkedHashMap4.put("endEpoch", new ColumnInfo("endEpoch", "INTEGER", false, 0, null, 1));
        linkedHashMap4.put("totalSeconds", new ColumnInfo("totalSeconds", "INTEGER", true, 0, null, 1));
        linkedHashMap4.put("intervalSeconds", new ColumnInfo("intervalSeconds", "INTEGER", true, 0, null, 1));
        linkedHashMap4.put("exerciseSeconds", new ColumnInfo("exerciseSeconds", "INTEGER", true, 0, null, 1));
        linkedHashMap4.put("restSeconds", new ColumnInfo("restSeconds", "INTEGER", true, 0, null, 1));
        linkedHashMap4.put("notes", new ColumnInfo("notes", "TEXT", true, 0, null, 1));
        linkedHashMap4.put("lastModifiedEpoch", new ColumnInfo("lastModifiedEpoch", "INTEGER", true, 0, null, 1));
        // The last three workout columns are optional, so their notNull flag is false.
        linkedHashMap4.put("healthConnectId", new ColumnInfo("healthConnectId", "TEXT", false, 0, null, 1));
        linkedHashMap4.put("activePhaseName", new ColumnInfo("activePhaseName", "TEXT", false, 0, null, 1));
        linkedHashMap4.put("phaseStartEpoch", new ColumnInfo("phaseStartEpoch", "INTEGER", false, 0, null, 1));
        LinkedHashSet linkedHashSet7 = new LinkedHashSet();
        LinkedHashSet linkedHashSet8 = new LinkedHashSet();
        TableInfo tableInfo4 = new TableInfo("workout_sessions", linkedHashMap4, linkedHashSet7, linkedHashSet8);
        TableInfo tableInfoReadTableInfo4 = TextValidator.readTableInfo(sqlDatabase, "workout_sessions");
        if (!tableInfo4.equals(tableInfoReadTableInfo4)) {
            return new ValidationResult("workout_sessions(com.peldera.spicycrab.data.db.entities.WorkoutSession).\n Expected:\n" + tableInfo4 + "\n Found:\n" + tableInfoReadTableInfo4, false);
        }
        // meal_presets has no nullable columns, so every notNull flag is true.
        LinkedHashMap linkedHashMap5 = new LinkedHashMap();
        linkedHashMap5.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
        linkedHashMap5.put("name", new ColumnInfo("name", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("grams", new ColumnInfo("grams", "REAL", true, 0, null, 1));
        linkedHashMap5.put("kcal", new ColumnInfo("kcal", "REAL", true, 0, null, 1));
        linkedHashMap5.put("proteinG", new ColumnInfo("proteinG", "REAL", true, 0, null, 1));
        linkedHashMap5.put("carbsG", new ColumnInfo("carbsG", "REAL", true, 0, null, 1));
        linkedHashMap5.put("fatG", new ColumnInfo("fatG", "REAL", true, 0, null, 1));
        linkedHashMap5.put("fiberG", new ColumnInfo("fiberG", "REAL", true, 0, null, 1));
        linkedHashMap5.put("comment", new ColumnInfo("comment", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("createdEpoch", new ColumnInfo("createdEpoch", "INTEGER", true, 0, null, 1));
        LinkedHashSet linkedHashSet9 = new LinkedHashSet();
        LinkedHashSet linkedHashSet10 = new LinkedHashSet();
        TableInfo tableInfo5 = new TableInfo("meal_presets", linkedHashMap5, linkedHashSet9, linkedHashSet10);
        TableInfo tableInfoReadTableInfo5 = TextValidator.readTableInfo(sqlDatabase, "meal_presets");
        if (!tableInfo5.equals(tableInfoReadTableInfo5)) {
            return new ValidationResult("meal_presets(com.peldera.spicycrab.data.db.entities.MealPreset).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfoReadTableInfo5, false);
        }
        LinkedHashMap linkedHashMap6 = new LinkedHashMap();
        // dateEpochDay takes primary-key position 1, matching PRIMARY KEY(dateEpochDay) in the
        // CREATE statement.
        linkedHashMap6.put("dateEpochDay", new ColumnInfo("dateEpochDay", "INTEGER", true, 1, null, 1));
        linkedHashMap6.put("text", new ColumnInfo("text", "TEXT", true, 0, null, 1));
        linkedHashMap6.put("lastModifiedEpoch", new ColumnInfo("lastModifiedEpoch", "INTEGER", true, 0, null, 1));
        LinkedHashSet linkedHashSet11 = new LinkedHashSet();
        LinkedHashSet linkedHashSet12 = new LinkedHashSet();
        TableInfo tableInfo6 = new TableInfo("journal_entries", linkedHashMap6, linkedHashSet11, linkedHashSet12);
        TableInfo tableInfoReadTableInfo6 = TextValidator.readTableInfo(sqlDatabase, "journal_entries");
        if (!tableInfo6.equals(tableInfoReadTableInfo6)) {
            return new ValidationResult("journal_entries(com.peldera.spicycrab.data.db.entities.JournalEntry).\n Expected:\n" + tableInfo6 + "\n Found:\n" + tableInfoReadTableInfo6, false);
        }
        // Reached only when all six tables match; the null message goes with the true flag.
        return new ValidationResult(null, true);
    }
}
