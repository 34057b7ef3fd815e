/*
 * Applies a fixed action, chosen by kind, to the object passed to invoke, with argument as the
 * string input. Kinds 0 to 9 and 15 to 20 set accessibility semantics on a receiver, 10 to 13
 * write preference entries, and 14 merges two strings. Kinds 21 to 23 and the default query or
 * delete rows by healthConnectId through a database connection. The caller must pair each kind
 * with the matching object type. Every failure leaves invoke unchanged through rethrow.
 */
package unnamed;

import com.peldera.spicycrab.data.db.entities.WeightEntry;
import com.peldera.spicycrab.data.db.entities.WorkoutSession;

import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;

// One callback class for several call sites; kind picks the action applied to argument.
public final class StringArgAction implements CacheLookup {

    /**
     * kind selects the branch in invoke. Any value outside 0 to 23 runs the default branch, which
     * deletes workout sessions.
     */
    public StringArgAction(String argument, int kind) {
        // Both fields are final, so one instance always runs the same branch with the same string.
        this.kind = kind;
        this.argument = argument;
    }
    public final int kind;
    public final String argument;

    /**
     * The expected type of object depends on kind: a semantics receiver, a preference editor, a
     * string or a database connection. A mismatched pairing fails with ClassCastException.
     */
    @Override
    public Object invoke(Object object) {
        // The try covers every branch, so a ClassCastException from a wrong pairing also passes
        // through rethrow.
        try {
            int caseIndex = kind;
            // Only the string and database lookup branches return result. For the lookups it stays
            // null when no row matches.
            Object result = null;
            // Branches that act only by side effect return Unit.
            Unit unit = Unit.INSTANCE;
            String arg = argument;
            switch (caseIndex) {
                // Cases 0, 2 and 6 set a live region mode before the description. Case 0 uses mode
                // 1 with a state description, and cases 2 and 6 use mode 0 with a content
                // description, so cases 2 and 6 behave identically.
                case 0: {
                    SemanticsReceiver target = (SemanticsReceiver) object;
                    SemanticsSetters.setLiveRegion(target, 1);
                    SemanticsSetters.setStateDescription(target, arg);
                    return unit;
                }
                // Cases 1, 18 and 19 are identical: each sets only the content description.
                case 1: {
                    SemanticsSetters.setContentDescription((SemanticsReceiver) object, arg);
                    return unit;
                }
                case 2: {
                    SemanticsReceiver target = (SemanticsReceiver) object;
                    SemanticsSetters.setLiveRegion(target, 0);
                    SemanticsSetters.setContentDescription(target, arg);
                    return unit;
                }
                // The argument becomes the node's text as a one-element list holding a single
                // AnnotatedText, and role 0 is then set. Case 4 repeats these steps exactly.
                case 3: {
                    SemanticsReceiver target = (SemanticsReceiver) object;
                    AnnotatedText request = new AnnotatedText(arg);
                    target.set(SemanticsKeys.TEXT, CollectionHelpers.listOf(request));
                    SemanticsSetters.setRole(target, 0);
                    return unit;
                }
                case 4: {
                    SemanticsReceiver target = (SemanticsReceiver) object;
                    AnnotatedText request = new AnnotatedText(arg);
                    target.set(SemanticsKeys.TEXT, CollectionHelpers.listOf(request));
                    SemanticsSetters.setRole(target, 0);
                    return unit;
                }
                // Cases 5 and 7 are identical: each sets only the state description.
                case 5: {
                    SemanticsSetters.setStateDescription((SemanticsReceiver) object, arg);
                    return unit;
                }
                case 6: {
                    SemanticsReceiver target = (SemanticsReceiver) object;
                    SemanticsSetters.setLiveRegion(target, 0);
                    SemanticsSetters.setContentDescription(target, arg);
                    return unit;
                }
                case 7: {
                    SemanticsSetters.setStateDescription((SemanticsReceiver) object, arg);
                    return unit;
                }
                // Cases 8 and 20 are identical: each sets the content description, then role 5.
                case 8: {
                    SemanticsReceiver target = (SemanticsReceiver) object;
                    SemanticsSetters.setContentDescription(target, arg);
                    SemanticsSetters.setRole(target, 5);
                    return unit;
                }
                // Besides the state description, this sets a traversal index of 0.0, which orders
                // the node among its siblings for accessibility traversal.
                case 9: {
                    SemanticsReceiver target = (SemanticsReceiver) object;
                    SemanticsSetters.setStateDescription(target, arg);
                    SemanticsSetters.setTraversalIndex(target, 0.0F);
                    return unit;
                }
                case 10: {
                    MutablePrefs editor = (MutablePrefs) object;
                    // getClass() throws NullPointerException on a null editor before anything is
                    // written. The other branches use the same null guard.
                    editor.getClass();
                    // The stored name is trimmed, then capped at 120 characters. A 130-character
                    // trimmed input keeps only its first 120.
                    String truncated = StringHelpers.take(StringHelpers.trim(arg).toString(), 120);
                    // An argument made only of whitespace trims to an empty string and is stored
                    // as such, not removed as in case 11.
                    editor.set(PrefKeys.nameKey, truncated);
                    return unit;
                }
                case 11: {
                    MutablePrefs editor = (MutablePrefs) object;
                    editor.getClass();
                    Preferences.Key key = PrefKeys.optionalTextKey;
                    // A null argument removes the key instead of storing null.
                    if (arg == null) {
                        // The key is null-checked before removal, in the same way as the editor.
                        key.getClass();
                        editor.remove(key);
                    } else {
                        editor.set(key, arg);
                    }
                    return unit;
                }
                case 12: {
                    MutablePrefs editor = (MutablePrefs) object;
                    editor.getClass();
                    // The argument is stored as given, without the trimming of case 10 or the null
                    // check of case 11. Case 13 does the same under labelKey.
                    editor.set(PrefKeys.selectionKey, arg);
                    return unit;
                }
                case 13: {
                    MutablePrefs editor = (MutablePrefs) object;
                    editor.getClass();
                    editor.set(PrefKeys.labelKey, arg);
                    return unit;
                }
                case 14: {
                    // Here the object is a string, and the branch's result is a new string rather
                    // than Unit.
                    String incoming = (String) object;
                    incoming.getClass();
                    // Blank input yields the longer of incoming and argument, and ties go to
                    // incoming: incoming "   " with argument "ab" gives "   ". Non-blank input is
                    // appended after the argument: "ab" and "cd" give "abcd".
                    if (StringHelpers.isBlank(incoming)) {
                        // The argument must not be null, because both this comparison and the
                        // concat below dereference it.
                        if (incoming.length() >= arg.length()) result = incoming;
                        else result = arg;
                    } else {
                        result = arg.concat(incoming);
                    }
                    return result;
                }
                case 15: {
                    SemanticsReceiver target = (SemanticsReceiver) object;
                    // The test tag is written directly under its semantics key rather than through
                    // a setter helper.
                    target.set(SemanticsKeys.TEST_TAG, arg);
                    return unit;
                }
                case 16: {
                    SemanticsReceiver target = (SemanticsReceiver) object;
                    // Case 16 sets role 3 before the description. Case 17 marks the node as a
                    // heading instead.
                    SemanticsSetters.setRole(target, 3);
                    SemanticsSetters.setContentDescription(target, arg);
                    return unit;
                }
                case 17: {
                    SemanticsReceiver target = (SemanticsReceiver) object;
                    SemanticsSetters.markHeading(target);
                    SemanticsSetters.setContentDescription(target, arg);
                    return unit;
                }
                case 18: {
                    SemanticsSetters.setContentDescription((SemanticsReceiver) object, arg);
                    return unit;
                }
                case 19: {
                    SemanticsSetters.setContentDescription((SemanticsReceiver) object, arg);
                    return unit;
                }
                case 20: {
                    SemanticsReceiver target = (SemanticsReceiver) object;
                    SemanticsSetters.setContentDescription(target, arg);
                    SemanticsSetters.setRole(target, 5);
                    return unit;
                }
                case 21: {
                    DbConnection database = (DbConnection) object;
                    // The same null guard runs before any statement is prepared.
                    database.getClass();
                    // LIMIT 1 returns only the first matching row even if several share the id.
                    // With no match, result stays null.
                    DbStatement cursor = database.prepare("SELECT * FROM weight_entries WHERE healthConnectId = ? LIMIT 1");
                    // The try opens only after prepare succeeds, so a failed prepare leaves
                    // nothing to close.
                    try {
                        // Placeholder positions start at 1.
                        cursor.bindText(arg, 1);
                        // Column indexes are resolved before stepping, so a missing column throws
                        // even when no row matches.
                        int idIndex = StatementColumns.columnIndexOrThrow(cursor, "id");
                        int timestampIndex = StatementColumns.columnIndexOrThrow(cursor, "timestampEpoch");
                        int lastModifiedIndex = StatementColumns.columnIndexOrThrow(cursor, "lastModifiedEpoch");
                        int weightIndex = StatementColumns.columnIndexOrThrow(cursor, "weightKg");
                        int noteIndex = StatementColumns.columnIndexOrThrow(cursor, "note");
                        int healthIndex = StatementColumns.columnIndexOrThrow(cursor, "healthConnectId");
                        if (cursor.step()) {
                            long id = cursor.getLong(idIndex);
                            long timestamp = cursor.getLong(timestampIndex);
                            long lastModified = cursor.getLong(lastModifiedIndex);
                            double weight = cursor.getDouble(weightIndex);
                            String note = cursor.getText(noteIndex);
                            // Only healthConnectId gets a null check. The note column is read
                            // directly with getText.
                            String hcId = cursor.isNull(healthIndex) ? null : cursor.getText(healthIndex);
                            // The constructor receives the column values in table order: id,
                            // timestamp, last modified, weight, note, health id.
                            result = new WeightEntry(id, timestamp, lastModified, weight, note, hcId);
                        }
                    } finally {
                        // Closing in finally releases the statement whether binding, stepping or
                        // reading throws.
                        cursor.close();
                    }
                    // Returns the WeightEntry, or null when no row carries this healthConnectId.
                    return result;
                }
                case 22: {
                    DbConnection database = (DbConnection) object;
                    database.getClass();
                    // Unlike the lookup in case 21, this statement has no LIMIT, so every row
                    // sharing the healthConnectId is deleted.
                    DbStatement cursor = database.prepare("DELETE FROM weight_entries WHERE healthConnectId = ?");
                    try {
                        cursor.bindText(arg, 1);
                        // One step executes the delete. It produces no rows, so its return value
                        // is not used.
                        cursor.step();
                    } finally {
                        cursor.close();
                    }
                    // Returns Unit whether zero or many rows were deleted, because the number of
                    // deleted rows is never read.
                    return unit;
                }
                case 23: {
                    DbConnection database = (DbConnection) object;
                    database.getClass();
                    // This mirrors case 21 for workout_sessions and resolves all thirteen column
                    // indexes before stepping.
                    DbStatement cursor = database.prepare("SELECT * FROM workout_sessions WHERE healthConnectId = ? LIMIT 1");
                    try {
                        cursor.bindText(arg, 1);
                        int idIndex = StatementColumns.columnIndexOrThrow(cursor, "id");
                        int modeNameIndex = StatementColumns.columnIndexOrThrow(cursor, "modeName");
                        int startIndex = StatementColumns.columnIndexOrThrow(cursor, "startEpoch");
                        int endIndex = StatementColumns.columnIndexOrThrow(cursor, "endEpoch");
                        int totalIndex = StatementColumns.columnIndexOrThrow(cursor, "totalSeconds");
                        int intervalIndex = StatementColumns.columnIndexOrThrow(cursor, "intervalSeconds");
                        int exerciseIndex = StatementColumns.columnIndexOrThrow(cursor, "exerciseSeconds");
                        int restIndex = StatementColumns.columnIndexOrThrow(cursor, "restSeconds");
                        int notesIndex = StatementColumns.columnIndexOrThrow(cursor, "notes");
                        int lastModifiedIndex = StatementColumns.columnIndexOrThrow(cursor, "lastModifiedEpoch");
                        int healthIndex = StatementColumns.columnIndexOrThrow(cursor, "healthConnectId");
                        int phaseNameIndex = StatementColumns.columnIndexOrThrow(cursor, "activePhaseName");
                        int phaseStartIndex = StatementColumns.columnIndexOrThrow(cursor, "phaseStartEpoch");
                        if (cursor.step()) {
                            long id = cursor.getLong(idIndex);
                            String modeName = cursor.getText(modeNameIndex);
                            long startEpoch = cursor.getLong(startIndex);
                            // endEpoch, healthConnectId, activePhaseName and phaseStartEpoch may
                            // be null and are checked before reading. The remaining columns are
                            // read directly.
                            Long endEpoch = cursor.isNull(endIndex) ? null : cursor.getLong(endIndex);
                            long totalSeconds = cursor.getLong(totalIndex);
                            // intervalSeconds is read as a long and narrowed to int, so values
                            // beyond the int range wrap.
                            int intervalSeconds = (int) cursor.getLong(intervalIndex);
                            long exerciseSeconds = cursor.getLong(exerciseIndex);
                            long restSeconds = cursor.getLong(restIndex);
                            String notes = cursor.getText(notesIndex);
                            long lastModified = cursor.getLong(lastModifiedIndex);
                            String healthId = cursor.isNull(healthIndex) ? null : cursor.getText(healthIndex);
                            String activePhaseName = cursor.isNull(phaseNameIndex) ? null : cursor.getText(phaseNameIndex);
                            Long phaseStart2 = cursor.isNull(phaseStartIndex) ? null : cursor.getLong(phaseStartIndex);
                            // The arguments follow the column order resolved above, from id
                            // through phaseStartEpoch, and the nullable columns are passed as
                            // boxed Long or String values.
                            result = new WorkoutSession(id, modeName, startEpoch, endEpoch, totalSeconds, intervalSeconds, exerciseSeconds, restSeconds, notes, lastModified, healthId, activePhaseName, phaseStart2);
                        }
                    } finally {
                        cursor.close();
                    }
                    // Returns the WorkoutSession, or null when no row matches.
                    return result;
                }
                // This branch runs for kind 24 and for any value outside 0 to 23, and deletes
                // every workout session with the given healthConnectId.
                default: {
                    DbConnection database = (DbConnection) object;
                    database.getClass();
                    DbStatement cursor = database.prepare("DELETE FROM workout_sessions WHERE healthConnectId = ?");
                    try {
                        cursor.bindText(arg, 1);
                        cursor.step();
                    } finally {
                        cursor.close();
                    }
                    return unit;
                }
            }
        } catch (Throwable e) {
            // The generic rethrow throws the original Throwable unchanged, so checked exceptions
            // leave invoke without being wrapped or declared.
            throw rethrow(e);
        }
    }

    /**
     * Never returns normally. The RuntimeException return type lets the caller write throw
     * rethrow(e), so the compiler sees invoke end there. T is inferred as an unchecked type, so
     * invoke needs no throws clause, and the erased cast never fails.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
