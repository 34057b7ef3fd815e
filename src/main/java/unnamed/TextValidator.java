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

    /** The weight screen's summary card (WeightContent.weightSummary). */
    public static void summary(com.peldera.spicycrab.ui.weight.WeightUiState state, UnaryFunction toDisplay,
            androidx.compose.runtime.Composer composer, int changed) {
        WeightContent.weightSummary(state, toDisplay, composer, changed);
    }

    /** The weight screen's range chips (WeightContent.rangeSelector). */
    public static void rangeSelector(com.peldera.spicycrab.ui.weight.WeightRange range, UnaryFunction onSelect,
            androidx.compose.runtime.Composer composer, int changed) {
        WeightContent.rangeSelector(range, onSelect, composer, changed);
    }
}
