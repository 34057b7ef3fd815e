package unnamed;

/** Reads a table's layout from the database, for the schema check; checks an AI estimate's amounts. */
public final class TextValidator {
    private TextValidator() {
    }

    /** NutritionValidator.isValidEstimate, as the review screen's save calls it. */
    public static boolean isValid(NutritionEstimate estimate) {
        return NutritionValidator.isValidEstimate(estimate);
    }

    public static TableInfo readTableInfo(SqlDatabase database, String tableName) {
        return new TableInfo(androidx.room.util.TableInfo.read(database.connection, tableName));
    }
}
