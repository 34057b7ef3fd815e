package unnamed;

/** Reads a table's layout from the database, for the schema check. */
public final class TextValidator {
    private TextValidator() {
    }

    public static TableInfo readTableInfo(SqlDatabase database, String tableName) {
        return new TableInfo(androidx.room.util.TableInfo.read(database.connection, tableName));
    }
}
