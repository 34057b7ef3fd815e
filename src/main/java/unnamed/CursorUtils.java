package unnamed;

import androidx.room.util.SQLiteStatementUtil;

public final class CursorUtils {
    private CursorUtils() {
    }

    /** The index of the named result column; throws when the statement has no such column. */
    public static int getColumnIndex(SqlCursor cursor, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(cursor.statement, name);
    }
}
