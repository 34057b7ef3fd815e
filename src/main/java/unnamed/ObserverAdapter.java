/*
 * Adapts ContentObserver callbacks to one of two targets chosen by the constructor: kind 0
 * requeries a CursorRefresher's cursor, and kind 1 emits a unit value on a ChangeSignal.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

public final class ObserverAdapter extends ContentObserver {
    public final int kind;
    public final Object target;

    public ObserverAdapter(CursorRefresher cursorRefresher) {
        // The no-argument Handler binds to the constructing thread's Looper, so this constructor
        // needs a thread that has one.
        super(new Handler());
        this.kind = 0;
        this.target = cursorRefresher;
    }

    @Override
    public boolean deliverSelfNotifications() {
        switch (this.kind) {
            case 0:
                // Kind 0 also receives changes it caused itself.
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public void onChange(boolean z) {
        Cursor cursor;
        switch (this.kind) {
            case 0:
                CursorRefresher cursorRefresher = (CursorRefresher) this.target;
                // Skips the requery while detached, when there is no cursor, or after the cursor
                // is closed; otherwise requery's boolean result is stored in requeryResult.
                if (!cursorRefresher.attached || (cursor = cursorRefresher.cursor) == null || cursor.isClosed()) {
                    return;
                }
                cursorRefresher.requeryResult = cursorRefresher.cursor.requery();
                return;
            default:
                super.onChange(z);
                return;
        }
    }

    public ObserverAdapter(ChangeSignal changeSignal, Handler handler) {
        super(handler);
        this.kind = 1;
        this.target = changeSignal;
    }

    @Override
    public void onChange(boolean z, Uri uri) {
        switch (this.kind) {
            // Kind 1 reacts only through this two-argument overload, and its onChange(boolean)
            // falls through to the platform default.
            case 1:
                ((ChangeSignal) this.target).emit(UnitValue.INSTANCE);
                return;
            default:
                super.onChange(z, uri);
                return;
        }
    }
}
