/*
 * Adapts many unrelated one-argument callbacks to a single invoke entry point. invoke casts the
 * argument to the type the selected branch expects and casts the stored receiver K to its owning
 * object, then does that branch's work. Most branches hand work off by launching a coroutine in
 * the receiver's scope, or by writing a new value into one of the receiver's MutableStateFlow
 * fields, so their effect shows up later or through state observers rather than in the return
 * value. A few branches compute and return a value directly. One branch handles a key event and
 * reports whether it was consumed. Each instance holds only its receiver and id; all other state
 * lives in the receivers.
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelKt;

import com.peldera.spicycrab.R;
import com.peldera.spicycrab.data.db.entities.FastSession;
import com.peldera.spicycrab.data.db.entities.FoodEntry;
import com.peldera.spicycrab.data.db.entities.MealPreset;
import com.peldera.spicycrab.ui.weight.WeightViewModel;
import com.peldera.spicycrab.ui.weight.WeightRange;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Each instance runs one of several function references; id picks the branch in m, and each
 * branch casts the receiver K to its own fixed type, so id and receiver must be created together.
 */
public final class ActionLambda extends FunctionReference implements UnaryLambda {
    // Selects which of the function references this instance runs.
    public final int id;

    /**
     * arity, owner, receiver, name, signature and flags go to the FunctionReference superclass; id
     * is kept here and is final.
     */
    public ActionLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, flags, owner, receiver, name, signature);
        this.id = id;
    }

    /**
     * Side-effect branches return Unit.INSTANCE; branches 14, 16, 26 and 28 return a converted double, 20
     * returns a new zs2, and 25 returns whether the key event was handled.
     */
    @Override
    public final Object invoke(Object obj) {
        // Each branch casts obj first, so an argument of the wrong type fails with
        // ClassCastException before any side effect; the getClass calls on argument and receiver
        // throw NullPointerException on null.
        switch (this.id) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                w node = (w) this.K;
                ql2 keyPresses = node.n0;
                // true goes straight to Z0; false runs the release path below.
                if (booleanValue) {
                    node.Z0();
                } else {
                    // Tracked interactions are only relaunched when Z is non-null, but the reset
                    // steps after this block run either way.
                    if (node.Z != null) {
                        Object[] elements = keyPresses.c;
                        long[] metadata = keyPresses.a;
                        // lastGroup is the index of the final group to scan; a metadata array of
                        // length 1 gives -1, so the scan is skipped entirely.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            // Walks the metadata words and visits every occupied slot.
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // A group whose word fails this mask test is skipped whole, and
                                // the loop then moves on or stops at lastGroup.
                                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // slotsInGroup is 8 for every group before lastGroup and 7 for
                                    // lastGroup itself. With lastGroup = 2, group 0 gives 8 - 0 =
                                    // 8, while group 2 gives ~0 = -1, then -1 >>> 31 = 1, so 8 - 1
                                    // = 7.
                                    int slotsInGroup = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotsInGroup; slot++) {
                                        // Each byte of word describes one slot, lowest byte first.
                                        // A byte below 128 means the slot's element is read, so
                                        // for group 1, slot 3 the element index is 8 + 3 = 11.
                                        if ((word & 255) < 128) {
                                            int index = (group << 3) + slot;
                                            p63 interaction = (p63) elements[index];
                                            Coroutines.launch(node.C0(), null, null, new u(node, interaction, null, 0), 3);
                                        }
                                        word >>= 8;
                                    }
                                    // Only lastGroup visits fewer than 8 slots, so this break ends
                                    // the scan right after it.
                                    if (slotsInGroup != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // The pending interaction in p0 is launched on its own, with 1 rather than
                        // 0 passed to u.
                        p63 pressInteraction = node.p0;
                        if (pressInteraction != null) {
                            Coroutines.launch(node.C0(), null, null, new u(node, pressInteraction, null, 1), 3);
                        }
                    }
                    // These run only after every launch above, so each task already holds its
                    // interaction before keyPresses.a() runs and p0 is set to null.
                    keyPresses.a();
                    node.p0 = null;
                    node.a1();
                }
                return Unit.INSTANCE;
            case 1:
                FastSession fastSession = (FastSession) obj;
                FastingViewModel fastingViewModel = (FastingViewModel) this.K;
                fastSession.getClass();
                fastingViewModel.getClass();
                Coroutines.launch(ViewModelKt.getViewModelScope(fastingViewModel), null, null, new FastSessionTask(fastingViewModel, fastSession, null, 1), 3);
                return Unit.INSTANCE;
            case 2:
                FastSession fastSession2 = (FastSession) obj;
                FastingViewModel fastingViewModel2 = (FastingViewModel) this.K;
                fastSession2.getClass();
                fastingViewModel2.getClass();
                Coroutines.launch(ViewModelKt.getViewModelScope(fastingViewModel2), null, null, new FastSessionTask(fastingViewModel2, fastSession2, null, 0), 3);
                return Unit.INSTANCE;
            case 3:
                FoodEntry foodEntry = (FoodEntry) obj;
                foodEntry.getClass();
                FoodEntryViewModel foodEntryViewModel = (FoodEntryViewModel) this.K;
                foodEntryViewModel.getClass();
                // An entry that fails NutritionValidator is not saved; instead the editor state
                // gets the invalid-nutrition message.
                if (!NutritionValidator.isValid(foodEntry)) {
                    MutableStateFlow stateSlot = foodEntryViewModel.editorState;
                    FoodEditorState editorState = (FoodEditorState) stateSlot.getValue();
                    // With no open editor the null state is written back as it was, so the error
                    // is shown nowhere.
                    if (editorState != null) {
                        editorState = FoodEditorState.copy(editorState, false, null, foodEntryViewModel.context.getString(R.string.error_invalid_nutrition), 23);
                    }
                    stateSlot.setValue(editorState);
                } else {
                    // A valid entry is saved in a coroutine, and the editor state is not touched
                    // here.
                    Coroutines.launch(ViewModelKt.getViewModelScope(foodEntryViewModel), null, null, new FoodEntrySaveTask(foodEntryViewModel, foodEntry, null, 0), 3);
                }
                return Unit.INSTANCE;
            case 4:
                FoodEntry foodEntry2 = (FoodEntry) obj;
                foodEntry2.getClass();
                FoodEntryViewModel foodEntryViewModel2 = (FoodEntryViewModel) this.K;
                foodEntryViewModel2.getClass();
                Coroutines.launch(ViewModelKt.getViewModelScope(foodEntryViewModel2), null, null, new FoodEntryTask(foodEntryViewModel2, foodEntry2, null, 0), 3);
                return Unit.INSTANCE;
            case 5:
                String prompt = (String) obj;
                prompt.getClass();
                FoodEntryViewModel foodEntryViewModel3 = (FoodEntryViewModel) this.K;
                MutableStateFlow stateSlot2 = foodEntryViewModel3.editorState;
                // Non-pro users get no effect at all: no state change and no job.
                if (((Boolean) foodEntryViewModel3.proState.getValue()).booleanValue()) {
                    FoodEditorState editorState2 = (FoodEditorState) stateSlot2.getValue();
                    if (editorState2 != null) {
                        String imagePath = editorState2.entry.imagePath;
                        // Runs only for pro users with an open editor, and only when there is an
                        // image path or the text is not blank.
                        if (imagePath != null || !StringsKt.isBlank(prompt)) {
                            // The copy with its first flag set to true is published before the new
                            // job starts, so observers see it even if the job finishes at once.
                            stateSlot2.setValue(FoodEditorState.copy(editorState2, true, null, null, 17));
                            // Any earlier analysis is cancelled before its replacement is
                            // launched, so analysisJob always refers to the latest request.
                            Job job = foodEntryViewModel3.analysisJob;
                            if (job != null) {
                                job.cancel(null);
                            }
                            foodEntryViewModel3.analysisJob = Coroutines.launch(ViewModelKt.getViewModelScope(foodEntryViewModel3), null, null, new SaveFoodTask(imagePath, foodEntryViewModel3, prompt, editorState2, null, 8), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            // Cases 6 and 8 are identical: nothing is launched when the entry name is blank.
            case 6:
                FoodEntry foodEntry3 = (FoodEntry) obj;
                foodEntry3.getClass();
                FoodEntryViewModel foodEntryViewModel4 = (FoodEntryViewModel) this.K;
                foodEntryViewModel4.getClass();
                if (!StringsKt.isBlank(foodEntry3.itemName)) {
                    Coroutines.launch(ViewModelKt.getViewModelScope(foodEntryViewModel4), null, null, new FoodEntryTask(foodEntryViewModel4, foodEntry3, null, 1), 3);
                }
                return Unit.INSTANCE;
            case 7:
                FoodEntry foodEntry4 = (FoodEntry) obj;
                foodEntry4.getClass();
                FoodEntryViewModel foodEntryViewModel5 = (FoodEntryViewModel) this.K;
                foodEntryViewModel5.getClass();
                Coroutines.launch(ViewModelKt.getViewModelScope(foodEntryViewModel5), null, null, new FoodEntrySaveTask(foodEntryViewModel5, foodEntry4, null, 1), 3);
                return Unit.INSTANCE;
            case 8:
                FoodEntry foodEntry5 = (FoodEntry) obj;
                foodEntry5.getClass();
                FoodEntryViewModel foodEntryViewModel6 = (FoodEntryViewModel) this.K;
                foodEntryViewModel6.getClass();
                if (!StringsKt.isBlank(foodEntry5.itemName)) {
                    Coroutines.launch(ViewModelKt.getViewModelScope(foodEntryViewModel6), null, null, new FoodEntryTask(foodEntryViewModel6, foodEntry5, null, 1), 3);
                }
                return Unit.INSTANCE;
            case 9:
                FoodEntry foodEntry6 = (FoodEntry) obj;
                foodEntry6.getClass();
                FoodEntryViewModel foodEntryViewModel7 = (FoodEntryViewModel) this.K;
                foodEntryViewModel7.getClass();
                MutableStateFlow stateSlot3 = foodEntryViewModel7.editorState;
                // The current editor state, if any, is replaced by a fresh FoodEditorState built
                // for this entry.
                FoodEditorState editorState3 = new FoodEditorState(foodEntry6, 0L, 30);
                stateSlot3.getClass();
                stateSlot3.setValue(editorState3);
                return Unit.INSTANCE;
            case 10:
                MealPreset mealPreset = (MealPreset) obj;
                mealPreset.getClass();
                FoodEntryViewModel foodEntryViewModel8 = (FoodEntryViewModel) this.K;
                foodEntryViewModel8.getClass();
                Coroutines.launch(ViewModelKt.getViewModelScope(foodEntryViewModel8), null, null, new MealPresetTask(foodEntryViewModel8, mealPreset, null, 1), 3);
                return Unit.INSTANCE;
            case 11:
                MealPreset mealPreset2 = (MealPreset) obj;
                mealPreset2.getClass();
                FoodEntryViewModel foodEntryViewModel9 = (FoodEntryViewModel) this.K;
                foodEntryViewModel9.getClass();
                Coroutines.launch(ViewModelKt.getViewModelScope(foodEntryViewModel9), null, null, new MealPresetTask(foodEntryViewModel9, mealPreset2, null, 0), 3);
                return Unit.INSTANCE;
            case 12:
                File file = (File) obj;
                file.getClass();
                FoodEntryViewModel foodEntryViewModel10 = (FoodEntryViewModel) this.K;
                MutableStateFlow stateSlot4 = foodEntryViewModel10.photoState;
                // Pro users move on to review the photo, with the analysis form reset. For other
                // users the photo file is discarded and photoState returns to HomeState.
                if (((Boolean) foodEntryViewModel10.proState.getValue()).booleanValue()) {
                    MutableStateFlow stateSlot5 = foodEntryViewModel10.formState;
                    AnalysisState formUiState = new AnalysisState(31);
                    stateSlot5.getClass();
                    stateSlot5.setValue(formUiState);
                    ReviewState reviewState = new ReviewState(file);
                    stateSlot4.getClass();
                    stateSlot4.setValue(reviewState);
                } else {
                    ImageUtils.discard(foodEntryViewModel10.context, file);
                    stateSlot4.getClass();
                    stateSlot4.setValue(HomeState.INSTANCE);
                }
                return Unit.INSTANCE;
            case 13:
                String comment = (String) obj;
                comment.getClass();
                FoodEntryViewModel foodEntryViewModel11 = (FoodEntryViewModel) this.K;
                foodEntryViewModel11.getClass();
                MutableStateFlow stateSlot6 = foodEntryViewModel11.formState;
                stateSlot6.setValue(AnalysisState.copy((AnalysisState) stateSlot6.getValue(), comment, false, null, null, 30));
                return Unit.INSTANCE;
            case 14:
                double doubleValue = ((Number) obj).doubleValue();
                DateViewModel dateViewModel = (DateViewModel) this.K;
                UnitConverter converter = dateViewModel.converter;
                boolean metric = ((CalendarState) dateViewModel.uiState.getValue()).metric;
                converter.getClass();
                // When the calendar is not metric the input is scaled by 2.20462262, so 10.0
                // becomes 22.0462262; in metric it is returned unchanged. The converter is only
                // null-checked, not called. Branch 16 does the same.
                return !metric ? doubleValue * 2.20462262d : doubleValue;
            case 15:
                LocalDate localDate = (LocalDate) obj;
                localDate.getClass();
                ((DateViewModel) this.K).selectDate(localDate);
                return Unit.INSTANCE;
            case 16:
                double doubleValue2 = ((Number) obj).doubleValue();
                DateViewModel dateViewModel2 = (DateViewModel) this.K;
                UnitConverter converter2 = dateViewModel2.converter;
                boolean metric2 = ((CalendarState) dateViewModel2.uiState.getValue()).metric;
                converter2.getClass();
                return !metric2 ? doubleValue2 * 2.20462262d : doubleValue2;
            case 17:
                FastingPlan fastingPlan = (FastingPlan) obj;
                fastingPlan.getClass();
                DateViewModel dateViewModel3 = (DateViewModel) this.K;
                dateViewModel3.getClass();
                // planChanged is set before the new plan is published, so anything reacting to
                // planState already sees the flag.
                dateViewModel3.planChanged = true;
                MutableStateFlow stateSlot7 = dateViewModel3.planState;
                stateSlot7.getClass();
                stateSlot7.setValue(fastingPlan);
                return Unit.INSTANCE;
            case 18:
                ((Set) obj).getClass();
                lz1 registry = (lz1) this.K;
                ReentrantLock reentrantLock = registry.d;
                // The values are copied into a list while the registry's lock is held, and the
                // finally block releases the lock before iteration, so the iteration runs without
                // the lock.
                reentrantLock.lock();
                Iterable iterable;
                try {
                    iterable = CollectionsKt.toList((Iterable) registry.c.values());
                } finally {
                    reentrantLock.unlock();
                }
                Iterator iterator = iterable.iterator();
                if (iterator.hasNext()) {
                    ((ss2) iterator.next()).getClass();
                    throw null;
                }
                return Unit.INSTANCE;
            case 19:
                Throwable th = (Throwable) obj;
                ((c02) this.K).n(th);
                return Unit.INSTANCE;
            case 20:
                ar1 timeoutConfig = (ar1) obj;
                ((et2) this.K).M.getClass();
                zs2 defaults = (zs2) et2.R.getValue();
                defaults.getClass();
                // Every field of defaults is copied into the builder first, so the assignments
                // that follow replace only the values they name.
                ys2 builder = new ys2();
                builder.a = defaults.J;
                builder.b = defaults.K;
                ArrayList firstList = builder.c;
                c80.l0(defaults.L, firstList);
                ArrayList secondList = builder.d;
                c80.l0(defaults.M, secondList);
                builder.e = defaults.N;
                builder.f = defaults.O;
                builder.g = defaults.P;
                builder.h = defaults.Q;
                builder.i = defaults.R;
                builder.j = defaults.S;
                builder.k = defaults.T;
                builder.l = defaults.U;
                builder.m = defaults.V;
                builder.n = defaults.W;
                builder.o = defaults.X;
                builder.p = defaults.Y;
                builder.q = defaults.Z;
                builder.r = defaults.a0;
                builder.s = defaults.b0;
                builder.t = defaults.c0;
                builder.u = defaults.d0;
                builder.v = defaults.e0;
                builder.w = defaults.f0;
                builder.x = defaults.g0;
                builder.y = defaults.h0;
                builder.z = defaults.i0;
                // These four overrides come after the copy, so they win over the defaults' values.
                builder.a = new d44(5);
                builder.h = false;
                builder.i = false;
                builder.f = true;
                // A null config keeps the copied timeouts, and each timeout is applied only when
                // its own value is present.
                if (timeoutConfig != null) {
                    Number firstTimeout = timeoutConfig.b;
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    if (firstTimeout != null) {
                        long longValue = firstTimeout.longValue();
                        sd2 timeoutDefaults = dr1.a;
                        // Long.MAX_VALUE is mapped to 0 before conversion. For example, b = 30000
                        // sets v to xi4.b(30000), while b = Long.MAX_VALUE sets v to xi4.b(0).
                        long millis = longValue == Long.MAX_VALUE ? 0L : longValue;
                        timeUnit.getClass();
                        builder.v = xi4.b(millis);
                    }
                    Number secondTimeout = timeoutConfig.c;
                    if (secondTimeout != null) {
                        long longValue2 = secondTimeout.longValue();
                        sd2 timeoutDefaults2 = dr1.a;
                        long millis2 = longValue2 == Long.MAX_VALUE ? 0L : longValue2;
                        timeUnit.getClass();
                        builder.w = xi4.b(millis2);
                        // The second timeout sets both w and x from the same value, with the same
                        // mapping of Long.MAX_VALUE to 0.
                        builder.x = xi4.b(longValue2 != Long.MAX_VALUE ? longValue2 : 0L);
                    }
                }
                return new zs2(builder);
            case 21:
                String apiKey = (String) obj;
                apiKey.getClass();
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.K;
                settingsViewModel.getClass();
                SettingsStore preferences = settingsViewModel.preferences;
                // Blank input removes the stored key rather than storing it.
                if (StringsKt.isBlank(apiKey)) {
                    apiKey = null;
                }
                SharedPreferences.Editor edit = preferences.prefs.edit();
                if (apiKey == null || StringsKt.isBlank(apiKey)) {
                    edit.remove("openrouter_api_key");
                } else {
                    edit.putString("openrouter_api_key", apiKey);
                }
                // apply updates the in-memory preferences at once, so the getString below already
                // sees the new value or its removal.
                edit.apply();
                MutableStateFlow stateSlot8 = settingsViewModel.apiKeySet;
                String storedKey = preferences.prefs.getString("openrouter_api_key", null);
                stateSlot8.getClass();
                // apiKeySet is derived from what was actually stored. A blank "  " becomes null,
                // is removed and gives false, while "abc" is stored and gives true.
                stateSlot8.setValue(Boolean.valueOf((storedKey == null || StringsKt.isBlank(storedKey)) ? false : true));
                return Unit.INSTANCE;
            case 22:
                Uri uri = (Uri) obj;
                uri.getClass();
                SettingsViewModel settingsViewModel2 = (SettingsViewModel) this.K;
                settingsViewModel2.getClass();
                Coroutines.launch(ViewModelKt.getViewModelScope(settingsViewModel2), null, null, new SettingsTask(settingsViewModel2, uri, null, 3), 3);
                return Unit.INSTANCE;
            case 23:
                long position = ((ts2) obj).a;
                j64 gestureNode = (j64) this.K;
                gestureNode.getClass();
                // A coroutine is launched only when af4.q finds a target; otherwise the position
                // is ignored.
                n64 target = (n64) af4.q(gestureNode, o64.a);
                if (target != null) {
                    i64 onResult = new i64(gestureNode, position);
                    Coroutines.launch(gestureNode.C0(), null, null, new r(gestureNode, position, target, onResult, null), 3);
                }
                return Unit.INSTANCE;
            case 24:
                UnaryLambda callback = (UnaryLambda) obj;
                ((c64) this.K).b.a(callback);
                return Unit.INSTANCE;
            case 25:
                KeyEvent keyEvent = ((q22) obj).a;
                i74 textInput = (i74) this.K;
                d94 inputState = textInput.f;
                boolean editable = textInput.d;
                i90 commit;
                // Only key-down events (action 0) with a non-control character can produce text;
                // other events fall through to command handling.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    ao0 deadKeys = textInput.i;
                    deadKeys.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // The top bit marks a dead key; it is held until the next key combines with it.
                    if ((0x80000000 & unicodeChar) != 0) {
                        deadKeys.a = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        Integer pendingDeadChar = deadKeys.a;
                        if (pendingDeadChar != null) {
                            deadKeys.a = null;
                            // getDeadChar returns 0 when the pending accent and the key do not
                            // combine; the plain character is then committed and the accent is
                            // dropped.
                            int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
                            Integer combined = deadChar;
                            if (deadChar == 0) {
                                combined = null;
                            }
                            codePoint = combined != null ? combined.intValue() : unicodeChar;
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        int intValue = codePoint;
                        // The code point is turned into a string, so a supplementary character
                        // yields a two-char string.
                        String text = new StringBuilder().appendCodePoint(intValue).toString();
                        commit = new i90(text, 1);
                    } else {
                        commit = null;
                    }
                } else {
                    commit = null;
                }
                boolean handled = false;
                if (commit != null) {
                    // Text is committed only when editable. On a read-only field a printable key
                    // reports false, and no command is tried because the command path is the else
                    // branch.
                    if (editable) {
                        textInput.a(mt4.H(commit));
                        inputState.a = null;
                        handled = true;
                    }
                } else if (pa.o0(keyEvent) == 2) {
                    m22 command = y22.a.s(keyEvent);
                    // A command whose J flag is set is skipped when the field is not editable.
                    if (command != null && (!command.J || editable)) {
                        ud3 result = new ud3();
                        result.J = true;
                        o2 action = new o2(command, textInput, result, 14);
                        i84 current = textInput.c;
                        // The action runs against change, which is built from the current value;
                        // afterwards the selection and text of change are compared with current.
                        m74 change = new m74(current, textInput.g, textInput.a.d(), inputState);
                        action.invoke(change);
                        boolean sameSelection = e94.b(change.f, current.b);
                        jh changedText = change.g;
                        // The new value is reported through j only when the selection or the text
                        // actually differs.
                        if (!sameSelection || !Intrinsics.areEqual(changedText, current.a)) {
                            textInput.j.invoke(i84.a(current, changedText, change.f, 4));
                        }
                        textInput.h.e = true;
                        // result.J starts true and is handed to the action, so its value after the
                        // action decides the return.
                        handled = result.J;
                    }
                }
                return Boolean.valueOf(handled);
            case 26:
                double doubleValue3 = ((Number) obj).doubleValue();
                // Conversion for display is left to WeightViewModel.toDisplay; branch 28 does the
                // same.
                return ((WeightViewModel) this.K).toDisplay(doubleValue3);
            case 27:
                WeightRange range = (WeightRange) obj;
                range.getClass();
                WeightViewModel weightViewModel = (WeightViewModel) this.K;
                weightViewModel.getClass();
                MutableStateFlow stateSlot9 = weightViewModel.range;
                stateSlot9.getClass();
                stateSlot9.setValue(range);
                return Unit.INSTANCE;
            case 28:
                double doubleValue4 = ((Number) obj).doubleValue();
                return ((WeightViewModel) this.K).toDisplay(doubleValue4);
            // Any id outside 0 to 28 lands here and treats the argument as a WorkoutMode.
            default:
                WorkoutMode workoutOption = (WorkoutMode) obj;
                workoutOption.getClass();
                WorkoutController workoutController = (WorkoutController) this.K;
                workoutController.getClass();
                MutableStateFlow stateSlot10 = workoutController.selection;
                stateSlot10.getClass();
                stateSlot10.setValue(workoutOption);
                return Unit.INSTANCE;
        }
    }
}
