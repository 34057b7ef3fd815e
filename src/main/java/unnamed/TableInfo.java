/*
 * Wraps Room's table description so it can be built from this code's ColumnInfo map or read back
 * from the database, and compared either way. The map constructor unwraps each ColumnInfo to its
 * Room column, while the other constructor adopts a Room result as it is. Equality, hashing and
 * text all come from the wrapped Room value.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A table's layout (Room's TableInfo), built from {@link ColumnInfo}s or read from the database. */
public final class TableInfo {
    public final androidx.room.util.TableInfo info;

    public TableInfo(String name, Map<String, ColumnInfo> columns, Set foreignKeys, Set indices) {
        // A LinkedHashMap keeps the columns in the order the caller's map iterates them, so
        // toString lists them in that order.
        Map<String, androidx.room.util.TableInfo.Column> real = new LinkedHashMap<>();
        for (Map.Entry<String, ColumnInfo> entry : columns.entrySet()) {
            real.put(entry.getKey(), entry.getValue().column);
        }
        this.info = new androidx.room.util.TableInfo(name, real, foreignKeys, indices);
    }

    public TableInfo(androidx.room.util.TableInfo info) {
        this.info = info;
    }

    @Override
    public boolean equals(Object other) {
        // A wrapper never equals a bare Room TableInfo; two wrappers are equal exactly when their
        // Room values are.
        return other instanceof TableInfo && info.equals(((TableInfo) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
