/*
 * Finds the index of a named column in a prepared statement, throwing when that column is missing.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;

public final class StatementColumns {
    private StatementColumns() {
    }

    public static int columnIndexOrThrow(DbStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
