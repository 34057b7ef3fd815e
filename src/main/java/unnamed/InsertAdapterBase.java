package unnamed;

import androidx.sqlite.SQLiteStatement;

/** Room's insert adapter, binding through a {@link SqlCursor}. */
public abstract class InsertAdapterBase extends androidx.room.EntityInsertAdapter<Object> {
    public abstract void bind(SqlCursor cursor, Object entity);

    @Override
    protected final void bind(SQLiteStatement statement, Object entity) {
        bind(new SqlCursor(statement), entity);
    }
}
