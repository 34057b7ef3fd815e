/*
 * Maps one input object to one result through a switch chosen once by caseIndex, so each instance
 * always performs the same conversion, and the input must be the type that case casts to or a
 * ClassCastException follows. The cases fall into groups: building a SavedListState from a
 * three-element list, stepping SqlCursors, notifying and advancing an ObservableState, boxing
 * floats and vectors, packing two 32-bit values into the high and low halves of a long and
 * unpacking them, and running SQL that turns weight_entries and workout_sessions rows into entity
 * objects, closing each cursor in a finally block.
 */
package unnamed;

import com.peldera.spicycrab.data.db.entities.WeightEntry;
import com.peldera.spicycrab.data.db.entities.WorkoutSession;

import java.util.ArrayList;
import kotlin.Unit;
import java.util.List;

public final class DaoMapper implements CacheLookup {
    /**
     * Selects the branch of invoke; values 0 to 28 have their own case, and every other value,
     * negatives included, falls to the default all-sessions query.
     */
    public final int caseIndex;
    
    public DaoMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }
    
    @Override
	public final Object invoke(Object obj) {
        // Returned by the cases that produce no value.
        Unit unit = Unit.INSTANCE;

		switch (caseIndex) {
			case 0:
                // Expects at least three elements, two Integers then a Boolean; each getClass call
                // turns a null element into a NullPointerException before the unboxing cast.
                List list = (List) obj;

                Object obj2 = list.get(0);
                obj2.getClass();

                int intValue = ((Integer) obj2).intValue();
                Object obj3 = list.get(1);
                obj3.getClass();

                int intValue2 = ((Integer) obj3).intValue();
                Object obj4 = list.get(2);
                obj4.getClass();

                return new SavedListState(intValue, intValue2, ((Boolean) obj4).booleanValue());
			case 1:
                // Advances the cursor one row and reports whether a row was there.
                return Boolean.valueOf(((SqlCursor) obj).moveToNext());
			case 2:
                ObservableState observableState = (ObservableState) obj;

                // The position is captured before the listener runs, so a change the listener
                // makes can be detected afterwards.
                long j = observableState.position;
                
                StateListener stateListener = observableState.listener;

                if (stateListener != null) {
                    stateListener.onStateChanged(observableState, StateField.ON_UPDATE, observableState.field);
                }

                long j2 = observableState.position;

                // Only a changed position touches the timer. Example: with endPosition 100, a new
                // position of 50 resets the state, while 150 records lastPosition 150 and, with no
                // pending value, sets remaining from (1 - easing.apply(0)) times the position; if
                // easing.apply(0) is 0.25 that is 0.75 * 150 = 112.5 before TimeUtils.toLong.
                if (j != j2) {
                    TimerState timerState = observableState.timer;

                    if (timerState != null) {
                        if (timerState.endPosition > j2) {
                            observableState.reset();
                        } else {
                            timerState.lastPosition = j2;

                            if (timerState.pending == null) {
                                timerState.remaining = TimeUtils.toLong((1.0 - timerState.easing.apply(0)) * observableState.position);
                            }
                        }
                    } else if (j2 != 0) {
                        observableState.start();
                    }
                }

                return unit;
			case 3:
				SqlCursor cursor = (SqlCursor) obj;

                IntBuffer intBuffer = new IntBuffer();

                // Collects the first column of every remaining row; the cast to int keeps only the
                // low 32 bits, so 4294967297 becomes 1.
                while (cursor.moveToNext()) {
                    intBuffer.add((int) cursor.getLong(0));
                }

                return IntArrays.toArray(intBuffer);
			case 4:
                // Always throws whatever ExceptionUtils.create builds from the input; this case
                // never returns normally.
                throw ExceptionUtils.create(obj);
			case 5:
                float floatValue = ((Float) obj).floatValue();

                return new FloatBox(floatValue);
			case 6:
                // Ints above 2^24 in magnitude can lose precision as floats, for example 16777217
                // becomes 16777216.0.
                float res = ((Integer) obj).intValue();

                return new FloatBox(res);
			case 7:
                // The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
                return Integer.valueOf((int) ((FloatBox) obj).value);
			case 8:
                float res2 = ((FloatWrapper) obj).value;

                return new FloatBox(res2);
			case 9:
                float res3 = ((FloatBox) obj).value;

                return new FloatWrapper(res3);
			case 10:
                PackedFloatPair packedFloatPair = (PackedFloatPair) obj;

                // The high 32 bits hold x and the low 32 bits hold y as raw float bits; the shift
                // then int cast picks the high half and the mask keeps the low half.
                return new Vector2(Float.intBitsToFloat((int) (packedFloatPair.packed >> 32)), Float.intBitsToFloat((int) (packedFloatPair.packed & 4294967295L)));
			case 11:
                Vector2 vector2 = (Vector2) obj;

                // Inverse of case 10; raw bits keep every float exactly, NaN payloads included,
                // and the mask stops a negative y bit pattern from sign-extending into the x half.
                int floatToRawIntBits = Float.floatToRawIntBits(vector2.x);

                long res4;
                
                res4 = (((long) floatToRawIntBits) << 32) | (((long) Float.floatToRawIntBits(vector2.y)) & 4294967295L);

                return new PackedFloatPair(res4);
			case 12:
                PackedVector packedVector = (PackedVector) obj;

                // Same layout as case 10, x high and y low.
                float intBitsToFloat = Float.intBitsToFloat((int) (packedVector.packed >> 32));
                float intBitsToFloat2 = Float.intBitsToFloat((int) (packedVector.packed & 4294967295L));

                return new Vector2(intBitsToFloat, intBitsToFloat2);
			case 13:
                Vector2 vector3 = (Vector2) obj;

                // Same packing as case 11.
                int floatToRawIntBits2 = Float.floatToRawIntBits(vector3.x);

                long res5;
                
                res5 = (((long) floatToRawIntBits2) << 32) | (((long) Float.floatToRawIntBits(vector3.y)) & 4294967295L);

                return new PackedVector(res5);
			case 14:
                PackedVectorAlt packedVectorAlt = (PackedVectorAlt) obj;

                // Same layout as case 10.
                float intBitsToFloat3 = Float.intBitsToFloat((int) (packedVectorAlt.packed >> 32));
                float intBitsToFloat4 = Float.intBitsToFloat((int) (packedVectorAlt.packed & 4294967295L));

                return new Vector2(intBitsToFloat3, intBitsToFloat4);
			case 15:
                Vector2 vector4 = (Vector2) obj;

                // Same packing as case 11.
                int floatToRawIntBits3 = Float.floatToRawIntBits(vector4.x);

                long res6;
                
                res6 = (((long) floatToRawIntBits3) << 32) | (((long) Float.floatToRawIntBits(vector4.y)) & 4294967295L);

                return new PackedVectorAlt(res6);
			case 16:
                long j3 = ((PackedIntPair) obj).packed;

                // Both halves are read as signed ints and widened to floats, so a packed high 3
                // and low -2 give (3.0, -2.0).
                return new Vector2((int) (j3 >> 32), (int) (j3 & 4294967295L));
			case 17:
                Vector2 vector5 = (Vector2) obj;

                // Math.round rounds halves up: packing (2.5, -2.5) stores 3 in the high half and
                // -2 in the low half, and the mask keeps the negative low half from spilling into
                // the high bits.
                int packInt = Math.round(vector5.x);

                long res7;
                
                res7 = (((long) packInt) << 32) | (((long) Math.round(vector5.y)) & 4294967295L);

                return new PackedIntPair(res7);
			case 18:
                long j4 = ((PackedLongPair) obj).packed;

                // Same unpacking as case 16.
                return new Vector2((int) (j4 >> 32), (int) (j4 & 4294967295L));
			case 19:
                Vector2 vector6 = (Vector2) obj;

                // Negative components are clamped to zero
                int round = Math.round(vector6.x);
                // Rounding happens before clamping, so -0.4 rounds to 0, and -0.6 rounds to -1 and
                // is then clamped to 0.
                int x = round < 0 ? 0 : round;

                int round2 = Math.round(vector6.y);
                int y = round2 >= 0 ? round2 : 0;

                // Both halves are non-negative here, so neither can carry a sign bit into the
                // other.
                return new PackedLongPair((((long) x) << 32) | (y & 4294967295L));
			case 20:
                Rect4 rect4 = (Rect4) obj;

                // Copies the four components unchanged; case 21 does the reverse.
                return new Vector4(rect4.x, rect4.y, rect4.z, rect4.w);
			case 21:
                Vector4 vector4_2 = (Vector4) obj;

                return new Rect4(vector4_2.x, vector4_2.y, vector4_2.z, vector4_2.w);
			case 22:
                // Unboxes the stored float into a Float.
                return Float.valueOf(((FloatBox) obj).value);
			case 23:
                SqlDatabase sqlDatabase = (SqlDatabase) obj;

                // Reads every weight entry, newest timestampEpoch first; an empty table yields an
                // empty list.
                SqlCursor sqlCursor2 = sqlDatabase.query("SELECT * FROM weight_entries ORDER BY timestampEpoch DESC");

                try {
                    // Column indices are looked up by name once before the loop, so the row reads
                    // do not depend on the table's column order.
                    int resIdColumn = CursorUtils.getColumnIndex(sqlCursor2, "id");
                    int timestampColumn = CursorUtils.getColumnIndex(sqlCursor2, "timestampEpoch");
                    int lastModifiedColumn = CursorUtils.getColumnIndex(sqlCursor2, "lastModifiedEpoch");
                    int weightKgColumn = CursorUtils.getColumnIndex(sqlCursor2, "weightKg");
                    int noteColumn = CursorUtils.getColumnIndex(sqlCursor2, "note");
                    int healthconnectidColumn = CursorUtils.getColumnIndex(sqlCursor2, "healthConnectId");

                    ArrayList resList = new ArrayList();

                    while (sqlCursor2.moveToNext()) {
                        long id4 = sqlCursor2.getLong(resIdColumn);
                        long timestampEpoch = sqlCursor2.getLong(timestampColumn);
                        long lastModified = sqlCursor2.getLong(lastModifiedColumn);
                        double weightKg = sqlCursor2.getDouble(weightKgColumn);
                        String note = sqlCursor2.getString(noteColumn);
                        // healthConnectId is checked with isNull and becomes null instead of being
                        // read as a string.
                        resList.add(new WeightEntry(id4, timestampEpoch, lastModified, weightKg, note, sqlCursor2.isNull(healthconnectidColumn) ? null : sqlCursor2.getString(healthconnectidColumn)));
                    }

                    return resList;
                } finally {
                    // Closing in finally releases the cursor even when a read or an entity
                    // constructor throws.
                    sqlCursor2.close();
                }
			case 24:
				SqlDatabase sqlDatabase2 = (SqlDatabase) obj;

                // Removes every weight entry: the DELETE is passed to query, the cursor is stepped
                // once with moveToNext and then closed, and Unit is returned.
                SqlCursor sqlCursor3 = sqlDatabase2.query("DELETE FROM weight_entries");

                try {
                    sqlCursor3.moveToNext();

                    return unit;
                } finally {
                    sqlCursor3.close();
                }
			case 25:
				WeightEntry weightEntry = (WeightEntry) obj;

                // Returns the entry's id boxed as a Long.
                return Long.valueOf(weightEntry.id);
			case 26:
                return ((EntityField) obj).column;
			case 27:
				EntityHolder holder = (EntityHolder) obj;

                // Returns the input itself; the cast only checks its type.
                return holder;
			case 28:
				SqlDatabase sqlDatabase3 = (SqlDatabase) obj;

                // Fetches at most one session, the most recently started one whose endEpoch is
                // NULL, and returns null when there is none.
                SqlCursor sqlCursor4 = sqlDatabase3.query("SELECT * FROM workout_sessions WHERE endEpoch IS NULL ORDER BY startEpoch DESC LIMIT 1");

                try {
                    int idColumn = CursorUtils.getColumnIndex(sqlCursor4, "id");
                    int modeNameColumn = CursorUtils.getColumnIndex(sqlCursor4, "modeName");
                    int startEpochColumn = CursorUtils.getColumnIndex(sqlCursor4, "startEpoch");
                    int endEpochColumn = CursorUtils.getColumnIndex(sqlCursor4, "endEpoch");
                    int totalSecondsColumn = CursorUtils.getColumnIndex(sqlCursor4, "totalSeconds");
                    int intervalSecondsColumn = CursorUtils.getColumnIndex(sqlCursor4, "intervalSeconds");
                    int exerciseSecondsColumn = CursorUtils.getColumnIndex(sqlCursor4, "exerciseSeconds");
                    int restSecondsColumn = CursorUtils.getColumnIndex(sqlCursor4, "restSeconds");
                    int notesColumn = CursorUtils.getColumnIndex(sqlCursor4, "notes");
                    int lastModifiedColumn2 = CursorUtils.getColumnIndex(sqlCursor4, "lastModifiedEpoch");
                    int healthConnectIdColumn = CursorUtils.getColumnIndex(sqlCursor4, "healthConnectId");
                    int activePhaseNameColumn = CursorUtils.getColumnIndex(sqlCursor4, "activePhaseName");
                    // Stays null unless the row has a non-null phaseStartEpoch.
                    Long l = null;
                    int phaseStartEpochColumn = CursorUtils.getColumnIndex(sqlCursor4, "phaseStartEpoch");

                    WorkoutSession workoutSession = null;

                    if (sqlCursor4.moveToNext()) {
                        long id2 = sqlCursor4.getLong(idColumn);
                        String modeName = sqlCursor4.getString(modeNameColumn);
                        long startEpoch = sqlCursor4.getLong(startEpochColumn);

                        // endEpoch, healthConnectId, activePhaseName and phaseStartEpoch may be
                        // NULL and are checked with isNull before being read.
                        Long endEpoch = sqlCursor4.isNull(endEpochColumn) ? null : Long.valueOf(sqlCursor4.getLong(endEpochColumn));

                        long totalSeconds = sqlCursor4.getLong(totalSecondsColumn);
                        // The column is read as a long and narrowed to int, keeping only the low
                        // 32 bits.
                        int intervalSeconds = (int) sqlCursor4.getLong(intervalSecondsColumn);
                        long exerciseSeconds = sqlCursor4.getLong(exerciseSecondsColumn);
                        long restSeconds = sqlCursor4.getLong(restSecondsColumn);
                        String notes = sqlCursor4.getString(notesColumn);
                        long lastModified2 = sqlCursor4.getLong(lastModifiedColumn2);
                        String healthConnectId = sqlCursor4.isNull(healthConnectIdColumn) ? null : sqlCursor4.getString(healthConnectIdColumn);
                        String activePhaseName = sqlCursor4.isNull(activePhaseNameColumn) ? null : sqlCursor4.getString(activePhaseNameColumn);

                        if (!sqlCursor4.isNull(phaseStartEpochColumn)) {
                            l = Long.valueOf(sqlCursor4.getLong(phaseStartEpochColumn));
                        }

                        workoutSession = new WorkoutSession(id2, modeName, startEpoch, endEpoch, totalSeconds, intervalSeconds, exerciseSeconds, restSeconds, notes, lastModified2, healthConnectId, activePhaseName, l);
                    }

                    return workoutSession;
                } finally {
                    sqlCursor4.close();
                }
			default:
				SqlDatabase sqlDatabase4 = (SqlDatabase) obj;

                // Reads every session, newest start first, with the same column mapping as case 28
                // but collecting all rows into a list, which is empty when the table is.
                SqlCursor sqlCursor5 = sqlDatabase4.query("SELECT * FROM workout_sessions ORDER BY startEpoch DESC");

                try {
                    int resIdColumn2 = CursorUtils.getColumnIndex(sqlCursor5, "id");
                    int modeNameColumn2 = CursorUtils.getColumnIndex(sqlCursor5, "modeName");
                    int startEpochColumn2 = CursorUtils.getColumnIndex(sqlCursor5, "startEpoch");
                    int endEpochColumn2 = CursorUtils.getColumnIndex(sqlCursor5, "endEpoch");
                    int totalSecondsColumn2 = CursorUtils.getColumnIndex(sqlCursor5, "totalSeconds");
                    int intervalSecondsColumn2 = CursorUtils.getColumnIndex(sqlCursor5, "intervalSeconds");
                    int exerciseSecondsColumn2 = CursorUtils.getColumnIndex(sqlCursor5, "exerciseSeconds");
                    int restSecondsColumn2 = CursorUtils.getColumnIndex(sqlCursor5, "restSeconds");
                    int notesColumn2 = CursorUtils.getColumnIndex(sqlCursor5, "notes");
                    int lastModifiedColumn3 = CursorUtils.getColumnIndex(sqlCursor5, "lastModifiedEpoch");
                    int healthConnectIdColumn2 = CursorUtils.getColumnIndex(sqlCursor5, "healthConnectId");
                    int activePhaseNameColumn2 = CursorUtils.getColumnIndex(sqlCursor5, "activePhaseName");
                    int phaseStartEpochColumn2 = CursorUtils.getColumnIndex(sqlCursor5, "phaseStartEpoch");

                    ArrayList resList2 = new ArrayList();

                    while (sqlCursor5.moveToNext()) {
                        long id3 = sqlCursor5.getLong(resIdColumn2);
                        String modeName2 = sqlCursor5.getString(modeNameColumn2);

                        long startEpoch2 = sqlCursor5.getLong(startEpochColumn2);

                        Long endEpoch2 = sqlCursor5.isNull(endEpochColumn2) ? null : Long.valueOf(sqlCursor5.getLong(endEpochColumn2));

                        long totalSeconds2 = sqlCursor5.getLong(totalSecondsColumn2);
                        int intervalSeconds2 = (int) sqlCursor5.getLong(intervalSecondsColumn2);
                        long exerciseSeconds2 = sqlCursor5.getLong(exerciseSecondsColumn2);
                        long restSeconds2 = sqlCursor5.getLong(restSecondsColumn2);
                        String notes2 = sqlCursor5.getString(notesColumn2);
                        long lastModified3 = sqlCursor5.getLong(lastModifiedColumn3);
                        String healthConnectId2 = sqlCursor5.isNull(healthConnectIdColumn2) ? null : sqlCursor5.getString(healthConnectIdColumn2);
                        String activePhaseName2 = sqlCursor5.isNull(activePhaseNameColumn2) ? null : sqlCursor5.getString(activePhaseNameColumn2);
                        Long l2 = null;
                        if (!sqlCursor5.isNull(phaseStartEpochColumn2)) {
                            l2 = Long.valueOf(sqlCursor5.getLong(phaseStartEpochColumn2));
                        }

                        resList2.add(new WorkoutSession(id3, modeName2, startEpoch2, endEpoch2, totalSeconds2, intervalSeconds2, exerciseSeconds2, restSeconds2, notes2, lastModified3, healthConnectId2, activePhaseName2, l2));
                    }

                    return resList2;
                } finally {
                    sqlCursor5.close();
                }
		}
	}
}
