package unnamed;

import android.database.Cursor;

/** androidx's CursorAdapter as its change observer uses it. */
public final class CursorRefresher {
    public boolean attached;
    public Cursor cursor;
    public boolean requeryResult;
}
