/*
 * Runs one SQL statement on the connection that a SqlDatabase wraps.
 */
package unnamed;

import androidx.sqlite.SQLite;

public final class SqlHelper {
    private SqlHelper() {
    }

    public static void execute(SqlDatabase database, String sql) {
        SQLite.execSQL(database.connection, sql);
    }
}
