/*
 * Gathers many unrelated one-argument callbacks behind one CacheLookup; the kind chosen at
 * construction decides which branch invoke runs. Several branches read or clear the fast_sessions,
 * food_entries and journal_entries tables through a SqlDatabase. Each of these maps cursor rows
 * into entities and closes the cursor in a finally block. Other branches test single characters,
 * register JSON element descriptors, format a map entry, notify registered observers, or build
 * ranges from two-element lists. The argument's runtime type must match the branch, or its cast
 * throws ClassCastException.
 */
package unnamed;

import com.peldera.spicycrab.data.db.entities.FastSession;
import com.peldera.spicycrab.data.db.entities.FoodEntry;
import com.peldera.spicycrab.data.db.entities.JournalEntry;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import java.util.List;
import java.util.Map;

public final class RoomDaoAction implements CacheLookup {
    /**
     * Values 0 to 28 have their own cases. Any other value falls to the default branch, which
     * builds a RegionSpan.
     */
    public final int kind;

    public RoomDaoAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Returns TRUE for any SnapshotRecord. The cast only checks the type, so a null
                // argument passes.
                SnapshotRecord snapshot = (SnapshotRecord) obj;
                return Boolean.TRUE;
            }
            case 1: {
                // Accepts a SessionSet and does nothing beyond returning Unit.
                SessionSet allSessions = (SessionSet) obj;
                return Unit.INSTANCE;
            }
            case 2: {
                final SqlDatabase connection = (SqlDatabase) obj;
                final String sql = "SELECT * FROM fast_sessions WHERE endEpoch IS NULL ORDER BY startEpoch DESC LIMIT 1";
                final SqlCursor cursor = connection.query(sql);
                try {
                    // Column indexes are looked up once, before any row is read, so each row read
                    // reuses them.
                    final int idIndex = CursorUtils.getColumnIndex(cursor, "id");
                    final int modeNameIndex = CursorUtils.getColumnIndex(cursor, "modeName");
                    final int targetSecondsIndex = CursorUtils.getColumnIndex(cursor, "targetSeconds");
                    final int eatingWindowSecondsIndex = CursorUtils.getColumnIndex(cursor, "eatingWindowSeconds");
                    final int startEpochIndex = CursorUtils.getColumnIndex(cursor, "startEpoch");
                    final int endEpochIndex = CursorUtils.getColumnIndex(cursor, "endEpoch");
                    final int completedIndex = CursorUtils.getColumnIndex(cursor, "completed");
                    FastSession session;
                    // LIMIT 1 yields at most one row. An empty result, meaning no session with a
                    // null endEpoch, returns null.
                    if (cursor.moveToNext()) {
                        // endEpoch is nullable, so a null column maps to null instead of being
                        // read as a long. completed is stored as an integer and any nonzero value
                        // means true, for example 1 gives true and 0 gives false.
                        session = new FastSession(cursor.getLong(idIndex), cursor.getString(modeNameIndex), cursor.getLong(targetSecondsIndex), cursor.getLong(eatingWindowSecondsIndex), cursor.getLong(startEpochIndex), cursor.isNull(endEpochIndex) ? null : cursor.getLong(endEpochIndex), ((int) cursor.getLong(completedIndex)) != 0);
                    } else {
                        session = null;
                    }
                    return session;
                } finally {
                    // Runs on both the normal return and any exception, so the cursor is released
                    // either way.
                    cursor.close();
                }
            }
            case 3: {
                final SqlDatabase connection = (SqlDatabase) obj;
                // Returns every session with the newest start first. An empty table gives an empty
                // list, not null.
                final String sql = "SELECT * FROM fast_sessions ORDER BY startEpoch DESC";
                final SqlCursor cursor = connection.query(sql);
                try {
                    final int idIndex = CursorUtils.getColumnIndex(cursor, "id");
                    final int modeNameIndex = CursorUtils.getColumnIndex(cursor, "modeName");
                    final int targetSecondsIndex = CursorUtils.getColumnIndex(cursor, "targetSeconds");
                    final int eatingWindowSecondsIndex = CursorUtils.getColumnIndex(cursor, "eatingWindowSeconds");
                    final int startEpochIndex = CursorUtils.getColumnIndex(cursor, "startEpoch");
                    final int endEpochIndex = CursorUtils.getColumnIndex(cursor, "endEpoch");
                    final int completedIndex = CursorUtils.getColumnIndex(cursor, "completed");
                    final List sessions = new ArrayList();
                    while (cursor.moveToNext()) {
                        sessions.add(new FastSession(cursor.getLong(idIndex), cursor.getString(modeNameIndex), cursor.getLong(targetSecondsIndex), cursor.getLong(eatingWindowSecondsIndex), cursor.getLong(startEpochIndex), cursor.isNull(endEpochIndex) ? null : cursor.getLong(endEpochIndex), ((int) cursor.getLong(completedIndex)) != 0));
                    }
                    return sessions;
                } finally {
                    cursor.close();
                }
            }
            case 4: {
                final SqlDatabase connection = (SqlDatabase) obj;
                // Returns the completed session with the latest endEpoch, or null if no session is
                // completed.
                final String sql = "SELECT * FROM fast_sessions WHERE completed = 1 ORDER BY endEpoch DESC LIMIT 1";
                final SqlCursor cursor = connection.query(sql);
                try {
                    final int idIndex = CursorUtils.getColumnIndex(cursor, "id");
                    final int modeNameIndex = CursorUtils.getColumnIndex(cursor, "modeName");
                    final int targetSecondsIndex = CursorUtils.getColumnIndex(cursor, "targetSeconds");
                    final int eatingWindowSecondsIndex = CursorUtils.getColumnIndex(cursor, "eatingWindowSeconds");
                    final int startEpochIndex = CursorUtils.getColumnIndex(cursor, "startEpoch");
                    final int endEpochIndex = CursorUtils.getColumnIndex(cursor, "endEpoch");
                    final int completedIndex = CursorUtils.getColumnIndex(cursor, "completed");
                    FastSession session;
                    if (cursor.moveToNext()) {
                        session = new FastSession(cursor.getLong(idIndex), cursor.getString(modeNameIndex), cursor.getLong(targetSecondsIndex), cursor.getLong(eatingWindowSecondsIndex), cursor.getLong(startEpochIndex), cursor.isNull(endEpochIndex) ? null : cursor.getLong(endEpochIndex), ((int) cursor.getLong(completedIndex)) != 0);
                    } else {
                        session = null;
                    }
                    return session;
                } finally {
                    cursor.close();
                }
            }
            case 5: {
                final SqlDatabase connection = (SqlDatabase) obj;
                // Runs the same query and mapping as kind 2, returning the newest open session or
                // null.
                final String sql = "SELECT * FROM fast_sessions WHERE endEpoch IS NULL ORDER BY startEpoch DESC LIMIT 1";
                final SqlCursor cursor = connection.query(sql);
                try {
                    final int idIndex = CursorUtils.getColumnIndex(cursor, "id");
                    final int modeNameIndex = CursorUtils.getColumnIndex(cursor, "modeName");
                    final int targetSecondsIndex = CursorUtils.getColumnIndex(cursor, "targetSeconds");
                    final int eatingWindowSecondsIndex = CursorUtils.getColumnIndex(cursor, "eatingWindowSeconds");
                    final int startEpochIndex = CursorUtils.getColumnIndex(cursor, "startEpoch");
                    final int endEpochIndex = CursorUtils.getColumnIndex(cursor, "endEpoch");
                    final int completedIndex = CursorUtils.getColumnIndex(cursor, "completed");
                    FastSession session;
                    if (cursor.moveToNext()) {
                        session = new FastSession(cursor.getLong(idIndex), cursor.getString(modeNameIndex), cursor.getLong(targetSecondsIndex), cursor.getLong(eatingWindowSecondsIndex), cursor.getLong(startEpochIndex), cursor.isNull(endEpochIndex) ? null : cursor.getLong(endEpochIndex), ((int) cursor.getLong(completedIndex)) != 0);
                    } else {
                        session = null;
                    }
                    return session;
                } finally {
                    cursor.close();
                }
            }
            case 6: {
                final SqlDatabase connection = (SqlDatabase) obj;
                // The DELETE is issued through query. The cursor is stepped once and closed, and
                // the caller gets only Unit.
                final String sql = "DELETE FROM fast_sessions";
                final SqlCursor cursor = connection.query(sql);
                try {
                    cursor.moveToNext();
                    return Unit.INSTANCE;
                } finally {
                    cursor.close();
                }
            }
            case 7:
                // Delegates to StructureSupport.build with 0 as the second argument.
                StructureSupport.build((StructureScope) obj, 0);
                return Unit.INSTANCE;
            case 8: {
                // Accepts a StructureScope and does nothing beyond returning Unit.
                StructureScope structure = (StructureScope) obj;
                return Unit.INSTANCE;
            }
            case 9:
                // Ignores the argument, with no cast, so any value including null works, and
                // returns a boxed Long of 3000.
                return 3000L;
            case 10: {
                final SqlDatabase connection = (SqlDatabase) obj;
                // Returns all food entries with the newest timestamp first. Nutrition amounts are
                // read as doubles, and only imagePath is checked for SQL null.
                final String sql = "SELECT * FROM food_entries ORDER BY timestampEpoch DESC";
                final SqlCursor cursor = connection.query(sql);
                try {
                    final int idIndex = CursorUtils.getColumnIndex(cursor, "id");
                    final int timestampEpochIndex = CursorUtils.getColumnIndex(cursor, "timestampEpoch");
                    final int lastModifiedEpochIndex = CursorUtils.getColumnIndex(cursor, "lastModifiedEpoch");
                    final int itemNameIndex = CursorUtils.getColumnIndex(cursor, "itemName");
                    final int gramsIndex = CursorUtils.getColumnIndex(cursor, "grams");
                    final int kcalIndex = CursorUtils.getColumnIndex(cursor, "kcal");
                    final int proteinGIndex = CursorUtils.getColumnIndex(cursor, "proteinG");
                    final int carbsGIndex = CursorUtils.getColumnIndex(cursor, "carbsG");
                    final int fatGIndex = CursorUtils.getColumnIndex(cursor, "fatG");
                    final int fiberGIndex = CursorUtils.getColumnIndex(cursor, "fiberG");
                    final int commentIndex = CursorUtils.getColumnIndex(cursor, "comment");
                    final int modelUsedIndex = CursorUtils.getColumnIndex(cursor, "modelUsed");
                    final int confidenceIndex = CursorUtils.getColumnIndex(cursor, "confidence");
                    final int imagePathIndex = CursorUtils.getColumnIndex(cursor, "imagePath");
                    final List entries = new ArrayList();
                    while (cursor.moveToNext()) {
                        entries.add(new FoodEntry(cursor.getLong(idIndex), cursor.getLong(timestampEpochIndex), cursor.getLong(lastModifiedEpochIndex), cursor.getString(itemNameIndex), cursor.getDouble(gramsIndex), cursor.getDouble(kcalIndex), cursor.getDouble(proteinGIndex), cursor.getDouble(carbsGIndex), cursor.getDouble(fatGIndex), cursor.getDouble(fiberGIndex), cursor.getString(commentIndex), cursor.getString(modelUsedIndex), cursor.getString(confidenceIndex), cursor.isNull(imagePathIndex) ? null : cursor.getString(imagePathIndex)));
                    }
                    return entries;
                } finally {
                    cursor.close();
                }
            }
            case 11: {
                final SqlDatabase connection = (SqlDatabase) obj;
                // Clears every food entry in the same way kind 6 clears sessions.
                final String sql = "DELETE FROM food_entries";
                final SqlCursor cursor = connection.query(sql);
                try {
                    cursor.moveToNext();
                    return Unit.INSTANCE;
                } finally {
                    cursor.close();
                }
            }
            case 12:
                // Returns the id field of the given FoodEntry.
                return ((FoodEntry) obj).id;
            case 13: {
                // Notify every registered observer while holding the registry lock.
                synchronized (ObserverRegistry.lock) {
                    List observers = ObserverRegistry.observers;
                    // The size is read once before the loop, so observers appended to the list
                    // during this pass are not called until the next notification.
                    int size = observers.size();
                    for (int index = 0; index < size; index++) {
                        ((CacheLookup) observers.get(index)).invoke(obj);
                    }
                }
                return Unit.INSTANCE;
            }
            case 14: {
                // Kinds 14 and 15 are identical: true only for '-'.
                final char it = ((Character) obj).charValue();
                final boolean matches = it == '-';
                return matches;
            }
            case 15: {
                final char it = ((Character) obj).charValue();
                final boolean matches = it == '-';
                return matches;
            }
            case 16: {
                final char it = ((Character) obj).charValue();
                // Accepts both upper-case 'T' and lower-case 't'; every other character gives
                // false.
                if (it != 'T') {
                    final boolean isLowerT = it == 't';
                    if (!isLowerT) {
                        return false;
                    }
                }
                return true;
            }
            case 17: {
                final char it = ((Character) obj).charValue();
                // Kinds 17 and 18 are identical: true only for ':'.
                final boolean matches = it == ':';
                return matches;
            }
            case 18: {
                final char it = ((Character) obj).charValue();
                final boolean matches = it == ':';
                return matches;
            }
            case 19: {
                final char it = ((Character) obj).charValue();
                // ':' is the character right after '9', so this range is exactly the ASCII digits.
                // For example '5' gives true, while ':' and '/' give false.
                if (!('0' <= it && it < ':')) {
                    return false;
                }
                return true;
            }
            case 20: {
                final SqlDatabase connection = (SqlDatabase) obj;
                // Returns all journal entries with the newest day first. The constructor takes
                // dateEpochDay, then lastModifiedEpoch, then text, an order that differs from the
                // column lookups.
                final String sql = "SELECT * FROM journal_entries ORDER BY dateEpochDay DESC";
                final SqlCursor cursor = connection.query(sql);
                try {
                    final int dateEpochDayIndex = CursorUtils.getColumnIndex(cursor, "dateEpochDay");
                    final int textIndex = CursorUtils.getColumnIndex(cursor, "text");
                    final int lastModifiedEpochIndex = CursorUtils.getColumnIndex(cursor, "lastModifiedEpoch");
                    final List entries = new ArrayList();
                    while (cursor.moveToNext()) {
                        entries.add(new JournalEntry(cursor.getLong(dateEpochDayIndex), cursor.getLong(lastModifiedEpochIndex), cursor.getString(textIndex)));
                    }
                    return entries;
                } finally {
                    cursor.close();
                }
            }
            case 21: {
                final SqlDatabase connection = (SqlDatabase) obj;
                // Clears every journal entry in the same way kind 6 clears sessions.
                final String sql = "DELETE FROM journal_entries";
                final SqlCursor cursor = connection.query(sql);
                try {
                    cursor.moveToNext();
                    return Unit.INSTANCE;
                } finally {
                    cursor.close();
                }
            }
            case 22: {
                ElementBuilder builder = (ElementBuilder) obj;
                // Registers five named element descriptors in this fixed order. Each is wrapped in
                // a LazyElement around an ElementProvider whose kind runs from 1 to 5.
                ElementBuilder.addElement(builder, "JsonPrimitive", new LazyElement(new ElementProvider(1)));
                ElementBuilder.addElement(builder, "JsonNull", new LazyElement(new ElementProvider(2)));
                ElementBuilder.addElement(builder, "JsonLiteral", new LazyElement(new ElementProvider(3)));
                ElementBuilder.addElement(builder, "JsonObject", new LazyElement(new ElementProvider(4)));
                ElementBuilder.addElement(builder, "JsonArray", new LazyElement(new ElementProvider(5)));
                return Unit.INSTANCE;
            }
            case 23: {
                final Map.Entry entry = (Map.Entry) obj;
                final String key = (String) entry.getKey();
                final JsonValueNode value = (JsonValueNode) entry.getValue();
                final StringBuilder builder = new StringBuilder();
                // Builds the quoted key, a colon, then the value's toString. For example, key a
                // with a value that prints as 1 gives the quoted a followed by :1.
                QuotedStrings.appendQuoted(builder, key);
                builder.append(':');
                builder.append(value);
                return builder.toString();
            }
            case 24: {
                // Accepts a SessionSet and does nothing beyond returning Unit.
                SessionSet allSessions = (SessionSet) obj;
                return Unit.INSTANCE;
            }
            case 25: {
                final List region = (List) obj;
                // The list needs at least two Number elements: index 0 is the start and index 1
                // the second bound. Extra elements are ignored, fewer throw
                // IndexOutOfBoundsException, and a fractional number is truncated by intValue, for
                // example 2.7 becomes 2.
                final Number start = (Number) region.get(0);
                return new RegionRange(start.intValue(), ((Number) region.get(1)).intValue());
            }
            case 26:
                ((Integer) obj).intValue();
                return EmptyList.INSTANCE;
            case 27: {
                ((Integer) obj).intValue();
                // Returns -1 for every integer argument.
                final int n = -1;
                return n;
            }
            case 28: {
                // Accepts a SessionSet and does nothing beyond returning Unit.
                SessionSet allSessions = (SessionSet) obj;
                return Unit.INSTANCE;
            }
            default: {
                // Same two-element list handling as kind 25, but it builds a RegionSpan.
                final List region = (List) obj;
                final Number start = (Number) region.get(0);
                return new RegionSpan(start.intValue(), ((Number) region.get(1)).intValue());
            }
        }
    }
}
