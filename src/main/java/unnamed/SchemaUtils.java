package unnamed;

import androidx.room.util.DBUtil;

public final class SchemaUtils {
    private SchemaUtils() {
    }

    /** Drops the full-text-search sync triggers that a migration may leave behind. */
    public static void cleanup(SqlDatabase database) {
        DBUtil.dropFtsSyncTriggers(database.connection);
    }
}
