/*
 * Adapts Room's connection-based open hooks to hooks that take a SqlDatabase. Each final override
 * wraps the SQLiteConnection in a new SqlDatabase and forwards it to the abstract overload of the
 * same name, so subclasses never see the raw connection. A new wrapper is made on each call, and
 * no hook shares one with another. For schema validation, the local ValidationResult is converted
 * back into Room's own type.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

/** Room's open delegate, with each hook receiving the connection as a {@link SqlDatabase}. */
public abstract class RoomOpenDelegate extends androidx.room.RoomOpenDelegate {
    /**
     * Passes the schema version and both identity hashes unchanged to Room's delegate.
     */
    public RoomOpenDelegate(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }

    public abstract void createAllTables(SqlDatabase database);

    public abstract void dropAllTables(SqlDatabase database);

    public abstract void onCreate(SqlDatabase database);

    public abstract void onOpen(SqlDatabase database);

    public abstract void onPreMigrate(SqlDatabase database);

    public abstract void onPostMigrate(SqlDatabase database);

    public abstract ValidationResult onValidateSchema(SqlDatabase database);

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        createAllTables(new SqlDatabase(connection));
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        dropAllTables(new SqlDatabase(connection));
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        onCreate(new SqlDatabase(connection));
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        onOpen(new SqlDatabase(connection));
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        onPreMigrate(new SqlDatabase(connection));
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        onPostMigrate(new SqlDatabase(connection));
    }

    @Override
    public final androidx.room.RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        ValidationResult result = onValidateSchema(new SqlDatabase(connection));
        // Copies validity and message field by field into Room's ValidationResult, whose
        // constructor takes the flag first.
        return new androidx.room.RoomOpenDelegate.ValidationResult(result.isValid, result.expectedFoundMsg);
    }

    /** The schema check's outcome: the message names the expected and found table on a mismatch. */
    public static final class ValidationResult {
        public final String expectedFoundMsg;
        public final boolean isValid;

        /**
         * The message comes first here and validity second, the reverse of Room's order.
         */
        public ValidationResult(String expectedFoundMsg, boolean isValid) {
            this.expectedFoundMsg = expectedFoundMsg;
            this.isValid = isValid;
        }
    }
}
