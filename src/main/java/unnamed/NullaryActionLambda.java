/*
 * Carries out one of many parameterless actions against the receiver stored through the
 * FunctionReference constructor, choosing the action by the kind code fixed when the object is
 * built. invoke casts the receiver to the type its kind expects, performs the action, and returns
 * Unit, except kinds 0, 2 and 5, which return a computed value. Most branches set or update state
 * slots on view models, launch coroutine tasks in a view model's scope, or send an action intent
 * to WorkoutNotificationService. Kind 4 is the largest branch: it delivers focus events to the
 * listeners held by a TrackerState and then empties that tracker's sets.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.peldera.spicycrab.R;
import com.peldera.spicycrab.notifications.WorkoutNotificationService;
import com.peldera.spicycrab.ui.weight.WeightViewModel;

import kotlin.Unit;
import kotlinx.coroutines.Job;

import java.io.Closeable;
import java.io.File;
import java.time.LocalDate;
import java.time.YearMonth;

public final class NullaryActionLambda extends FunctionReference implements ActionCallback {
    /**
     * Selects the branch invoke runs. Values 0 to 28 each reach a branch, and any other value,
     * negative included, falls through every test to the same refresh call that kinds 25 and 26
     * make.
     */
    public final int kind;

    /**
     * The arguments go to the superclass in a different order from this signature: flags comes
     * before owner and receiver. The receiver must match the type the chosen kind casts to, or
     * invoke throws ClassCastException.
     */
    public NullaryActionLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    /**
     * Dispatches on kind through a nested if/else chain. Kind 9 is the one case that runs code
     * placed after its enclosing block: it passes the kind != 9 test and drops to the reset code
     * at the end of the kind 8 else-branch.
     */
    @Override // unnamed.ActionCallback
    public final Object invoke() {
        // homeState is the value that kinds 9 and 12 write back into the food entry image state.
        HomeState homeState = HomeState.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object obj = this.receiver;
        // Kind 0 returns a ContentCaptureWrapper for the view, or null when the platform is below
        // API 29 or the view has no capture session.
        if (kind == 0) {
            View view = (View) obj;
            int sdkInt = Build.VERSION.SDK_INT;
            // On API 30 and up, content capture is enabled before the session is read. On API 29
            // only the session lookup runs.
            if (sdkInt >= 30) {
                ViewCompatHelper.enableContentCapture(view);
            }
            ContentCaptureWrapper contentCaptureWrapper = null;
            if (sdkInt >= 29) {
                ContentCaptureSession session = ContentCaptureHelper.getContentCaptureSession(view);
                if (session != null) {
                    contentCaptureWrapper = new ContentCaptureWrapper(session, view);
                }
            }
            return contentCaptureWrapper;
        }
        if (kind == 1) {
            ScopedViewModel scopedViewModel = (ScopedViewModel) obj;
            // Launches ScopeTask in the view model's scope and returns at once without waiting for
            // the task.
            ChangeHelper.launch(FlowUtils.scopeOf(scopedViewModel), null, null, new ScopeTask(scopedViewModel, null, 0), 3);
            return unit;
        }
        if (kind == 2) {
            TimerSource timerSource = (TimerSource) obj;
            return timerSource.currentValue();
        } else if (kind == 3) {
            ((SessionHolder) obj).state.setValue(null);
            return unit;
        } else {
            if (kind == 4) {
                // Kind 4 delivers focus events. targetNodes holds nodes that may need U0().
                // eventNodes holds the listeners still owed an event. Every listener that the
                // ancestor walk does not reach is sent Inactive at the end.
                TrackerState trackerState = (TrackerState) obj;
                ObjectSet objectSet = trackerState.targetNodes;
                ObjectSet objectSet2 = trackerState.eventNodes;
                NodeOwner nodeOwner = trackerState.owner;
                FocusTargetNode activeNode = nodeOwner.getActiveNode();
                final NodeFocusState nodeFocusState = NodeFocusState.Inactive;
                // With no active node, every listener in eventNodes is sent Inactive.
                if (activeNode == null) {
                    // visit every occupied slot of the set
                    Object[] elements = objectSet2.elements;
                    long[] metadata = objectSet2.metadata;
                    // lastGroup is the index of the last metadata word scanned. A metadata array
                    // of length 1 gives -1, so nothing is visited. Length 3 gives 1, so words 0
                    // and 1 are scanned.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // A group whose metadata word fails this mask test is skipped whole
                            // and none of its eight bytes are read.
                            if ((((~word) << 7) & word & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                // Example: with lastGroup 2, groups 0 and 1 give (~negative)>>>31
                                // = 0, so 8 slots. Group 2 gives (~0)>>>31 = 1, so 7 slots.
                                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A metadata byte below 128 marks a filled slot. Its element
                                    // sits at group*8+slot, so group 2, slot 3 reads elements[19].
                                    if ((255 & word) < 128) {
                                        ((NodeListener) elements[(group << 3) + slot]).onFocusEvent(nodeFocusState);
                                    }
                                    // Shifting right by one byte puts the next slot's metadata
                                    // byte in the low eight bits.
                                    word >>= 8;
                                }
                                // Only the last group has fewer than 8 slots, so a short count
                                // ends the scan.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else {
                    // When activeNode.W is false, no listener receives an event, and control goes
                    // straight to the reset check and the clearing of both sets.
                    if (activeNode.W) {
                        // U0() runs only if the active node was queued in targetNodes.
                        if (objectSet.contains(activeNode)) {
                            activeNode.U0();
                        }
                        // activeState is read once, before the walk. Every listener that is at
                        // most one focus target up from the active node receives this same value.
                        final NodeFocusState activeState = activeNode.T0();
                        if (!activeNode.J.W) {
                            PreconditionCheck.fail("visitAncestors called on an unattached node");
                        }
                        // The walk starts at activeNode.J and follows N links. On each higher
                        // layout node it restarts from that node's tail.
                        ModifierNode node = activeNode.J;
                        LayoutNodeParent ancestor = KotlinComposeHelpers.requireLayoutNode(activeNode);
                        int targetCount = 0;
                        while (ancestor != null) {
                            // A layout node whose head mask shares no bit with 5120 is skipped, so
                            // its modifier chain is never walked.
                            if ((ancestor.nodes.head.M & 5120) != 0) {
                                while (node != null) {
                                    int kindSet = node.L;
                                    if ((kindSet & 5120) != 0) {
                                        // targetCount counts every node with the 1024 bit seen so
                                        // far, the active node's own chain included. Example: a
                                        // listener reached after one such node gets activeState.
                                        // One reached after a second such node gets ActiveParent.
                                        if ((kindSet & 1024) != 0) {
                                            targetCount++;
                                        }
                                        if (node instanceof NodeListener) {
                                            NodeListener nodeListener = (NodeListener) node;
                                            if (objectSet2.contains(nodeListener)) {
                                                if (targetCount <= 1) {
                                                    nodeListener.onFocusEvent(activeState);
                                                } else {
                                                    nodeListener.onFocusEvent(NodeFocusState.ActiveParent);
                                                }
                                                // Removing the listener here keeps the final sweep
                                                // from also sending it Inactive.
                                                objectSet2.remove(nodeListener);
                                            }
                                        }
                                    }
                                    node = node.N;
                                }
                            }
                            // The walk moves up one layout node. A null parent ends the outer
                            // loop.
                            LayoutNodeParent u = ancestor.getParentNode();
                            if (u != null) {
                                NodeData nodeData = u.nodes;
                                if (nodeData != null) {
                                    node = nodeData.tail;
                                    ancestor = u;
                                    continue;
                                }
                            }
                            // A parent without node data leaves node null, so the inner loop skips
                            // that parent and the walk moves to the next parent up.
                            node = null;
                            ancestor = u;
                        }
                        // visit every occupied slot of the set
                        Object[] elements = objectSet2.elements;
                        long[] metadata = objectSet2.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                if ((((~word) << 7) & word & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((255 & word) < 128) {
                                            ((NodeListener) elements[(group << 3) + slot]).onFocusEvent(nodeFocusState);
                                        }
                                        word >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                }
                // Focus is reset when no node is active, or when the root's T0() result equals
                // Inactive. This check reads the owner again after all events have been sent.
                if (nodeOwner.getActiveNode() == null || nodeOwner.rootNode.T0() == nodeFocusState) {
                    nodeOwner.resetFocus();
                }
                // Both sets are cleared only after dispatch, because the sweeps above iterate
                // eventNodes and remove from it.
                objectSet.clear();
                objectSet2.clear();
                trackerState.scheduled = false;
                return unit;
            } else if (kind == 5) {
                return FocusTargetNode.W0(((ContentHolder) obj).target);
            } else {
                if (kind == 6) {
                    FoodEntryViewModel foodEntryViewModel = (FoodEntryViewModel) obj;
                    // Kind 6 submits the form's primary value. Kind 7 submits the secondary value,
                    // and only when it is non-null.
                    foodEntryViewModel.submit(((FormState) foodEntryViewModel.formStateFlow.getValue()).primary);
                    return unit;
                } else if (kind != 7) {
                    if (kind == 8) {
                        FoodEntryViewModel foodEntryViewModel2 = (FoodEntryViewModel) obj;
                        // Kind 8 saves the analysed nutrition. A null estimate makes the call do
                        // nothing at all.
                        ScreenState uiState = (ScreenState) foodEntryViewModel2.imageState.getValue();
                        StateSlot stateSlot = foodEntryViewModel2.formUiState;
                        NutritionEstimate fieldValue = ((AnalysisState) stateSlot.getValue()).nutrition;
                        if (fieldValue != null) {
                            if (!TextValidator.isValid(fieldValue)) {
                                // An invalid estimate is not saved. Instead the form state is
                                // replaced by a copy that carries the invalid-nutrition error
                                // string.
                                stateSlot.updateState(null, AnalysisState.copy((AnalysisState) stateSlot.getValue(), null, false, null, foodEntryViewModel2.context.getString(R.string.error_invalid_nutrition), 23));
                            } else {
                                // The photo is passed only when the image state is a review;
                                // any other state saves without a file.
                                ReviewState reviewState = uiState instanceof ReviewState ? (ReviewState) uiState : null;
                                File file = reviewState != null ? reviewState.photo : null;
                                // The save runs as SaveFoodTask in the view model's scope, with a
                                // file only when the image state is a ReviewState.
                                ChangeHelper.launch(FlowUtils.scopeOf(foodEntryViewModel2), null, null, new SaveFoodTask(foodEntryViewModel2, fieldValue, file, null, 10), 3);
                            }
                        }
                        return unit;
                    } else {
                        if (kind != 9) {
                            // Kind 10 clears messageState. Kind 9 never enters this block and runs
                            // the reset code after it.
                            if (kind != 10) {
                                if (kind == 11) {
                                    FoodEntryViewModel foodEntryViewModel3 = (FoodEntryViewModel) obj;
                                    StateSlot stateSlot2 = foodEntryViewModel3.dialogVisible;
                                    // Kind 11 hides the dialog by writing FALSE to dialogVisible.
                                    stateSlot2.updateState(null, Boolean.FALSE);
                                    return unit;
                                } else if (kind != 12) {
                                    if (kind == 13) {
                                        DateViewModel dateViewModel = (DateViewModel) obj;
                                        LocalDate localDate = (LocalDate) dateViewModel.selectedDate.getValue();
                                        // Kinds 13 and 15 move the selection one day back or
                                        // forward through selectDate, so whatever that method does
                                        // on a new date also runs.
                                        dateViewModel.selectDate(localDate.minusDays(1L));
                                        return unit;
                                    } else if (kind == 14) {
                                        DateViewModel dateViewModel2 = (DateViewModel) obj;
                                        ChangeHelper.launch(FlowUtils.scopeOf(dateViewModel2), null, null, new DateCoroutineTask(dateViewModel2, null, 2), 3);
                                        return unit;
                                    } else if (kind == 15) {
                                        DateViewModel dateViewModel3 = (DateViewModel) obj;
                                        LocalDate localDate2 = (LocalDate) dateViewModel3.selectedDate.getValue();
                                        dateViewModel3.selectDate(localDate2.plusDays(1L));
                                        return unit;
                                    } else if (kind == 16) {
                                        DateViewModel dateViewModel4 = (DateViewModel) obj;
                                        StateSlot stateSlot3 = dateViewModel4.visibleMonth;
                                        YearMonth yearMonth = (YearMonth) stateSlot3.getValue();
                                        // Kinds 16 and 17 shift the visible month by one and set
                                        // selectedDate directly to day 1 of the new month,
                                        // bypassing selectDate. For example, moving back from a
                                        // month selects day 1 of the month before it.
                                        YearMonth minusMonths = yearMonth.minusMonths(1L);
                                        stateSlot3.setValue(minusMonths);
                                        dateViewModel4.selectedDate.setValue(minusMonths.atDay(1));
                                        return unit;
                                    } else if (kind == 17) {
                                        DateViewModel dateViewModel5 = (DateViewModel) obj;
                                        StateSlot stateSlot4 = dateViewModel5.visibleMonth;
                                        YearMonth yearMonth2 = (YearMonth) stateSlot4.getValue();
                                        YearMonth plusMonths = yearMonth2.plusMonths(1L);
                                        stateSlot4.setValue(plusMonths);
                                        dateViewModel5.selectedDate.setValue(plusMonths.atDay(1));
                                        return unit;
                                    } else if (kind == 18) {
                                        DateViewModel dateViewModel6 = (DateViewModel) obj;
                                        // Kind 18 launches the same DateCoroutineTask type as kind
                                        // 14, but with 1 as the final argument instead of 2.
                                        ChangeHelper.launch(FlowUtils.scopeOf(dateViewModel6), null, null, new DateCoroutineTask(dateViewModel6, null, 1), 3);
                                        return unit;
                                    } else if (kind == 19) {
                                        ((Cancelable) obj).cancel();
                                        return unit;
                                    } else if (kind == 20) {
                                        ((Cancelable) obj).cancel();
                                        return unit;
                                    } else if (kind == 21) {
                                        // Kind 21 throws through throwUninitializedProperty when
                                        // coroutineScope or connectionManager is null. Otherwise
                                        // it cancels the scope, calls onClose, and only then
                                        // closes the connection.
                                        BaseViewModel baseViewModel = (BaseViewModel) obj;
                                        CoroutineScopeRef coroutineScopeRef = baseViewModel.coroutineScope;
                                        if (coroutineScopeRef != null) {
                                            ScopeUtils.cancel(coroutineScopeRef, null);
                                            baseViewModel.onClose();
                                            ConnectionHolder connectionHolder = baseViewModel.connectionManager;
                                            if (connectionHolder == null) {
                                                KotlinIntrinsics.throwUninitializedProperty("connectionManager");
                                                throw null;
                                            }
                                            // The pool is closed only after the connection closes
                                            // without error. If the connection close throws, the
                                            // pool stays open.
                                            try {
                                                ((DbConnection) connectionHolder.connection).close();
                                                Closeable closeable = (PooledConnections) connectionHolder.pool;
                                                if (closeable != null) {
                                                    closeable.close();
                                                }
                                            } catch (Exception e) {
                                                // A checked exception from close is rethrown
                                                // unchanged without being wrapped.
                                                throw sneakyThrow(e);
                                            }
                                            return unit;
                                        }
                                        KotlinIntrinsics.throwUninitializedProperty("coroutineScope");
                                        throw null;
                                    } else if (kind == 22) {
                                        SettingsViewModel settingsViewModel = (SettingsViewModel) obj;
                                        // Kind 22 removes the stored API key from shared
                                        // preferences and reports hasApiKey as false.
                                        SharedPreferences.Editor editor = settingsViewModel.settingsStore.prefs.edit();
                                        editor.remove("openrouter_api_key");
                                        // apply() queues the write and returns without waiting, so
                                        // hasApiKey becomes false before the change is on disk.
                                        editor.apply();
                                        StateSlot stateSlot5 = settingsViewModel.hasApiKey;
                                        stateSlot5.updateState(null, Boolean.FALSE);
                                        return unit;
                                    } else if (kind == 23) {
                                        WeightViewModel weightViewModel = (WeightViewModel) obj;
                                        // Kind 23 closes the weight dialog and also clears
                                        // editingEntry, so no entry stays selected for editing.
                                        StateSlot stateSlot6 = weightViewModel.dialogOpen;
                                        stateSlot6.updateState(null, Boolean.FALSE);
                                        weightViewModel.editingEntry.setValue(null);
                                        return unit;
                                    } else if (kind == 24) {
                                        Context context = ((WorkoutController) obj).host.context;
                                        // Kinds 24, 27 and 28 each send one action string to
                                        // WorkoutNotificationService, using the context from the
                                        // controller's host.
                                        Intent intent = new Intent(context, WorkoutNotificationService.class);
                                        intent.setAction("com.peldera.spicycrab.action.TOGGLE_PAUSE");
                                        try {
                                            // startService throws IllegalStateException when the
                                            // app may not start a service in the background. The
                                            // request is then dropped without notice.
                                            context.startService(intent);
                                        } catch (IllegalStateException unused) {
                                        }
                                        return unit;
                                    } else if (kind == 25) {
                                        ((WorkoutController) obj).refresh();
                                        return unit;
                                    } else if (kind == 26) {
                                        ((WorkoutController) obj).refresh();
                                        return unit;
                                    } else if (kind == 27) {
                                        Context context2 = ((WorkoutController) obj).host.context;
                                        Intent intent2 = new Intent(context2, WorkoutNotificationService.class);
                                        intent2.setAction("com.peldera.spicycrab.action.TOGGLE_PHASE");
                                        try {
                                            context2.startService(intent2);
                                        } catch (IllegalStateException unused2) {
                                        }
                                        return unit;
                                    } else if (kind != 28) {
                                        ((WorkoutController) obj).refresh();
                                        return unit;
                                    } else {
                                        Context context3 = ((WorkoutController) obj).host.context;
                                        Intent intent3 = new Intent(context3, WorkoutNotificationService.class);
                                        intent3.setAction("com.peldera.spicycrab.action.PAUSE_WORKOUT");
                                        try {
                                            context3.startService(intent3);
                                        } catch (IllegalStateException unused3) {
                                        }
                                        return unit;
                                    }
                                } else {
                                    // Kind 12 returns the image state to homeState and leaves the
                                    // form state unchanged.
                                    FoodEntryViewModel foodEntryViewModel4 = (FoodEntryViewModel) obj;
                                    StateSlot stateSlot7 = foodEntryViewModel4.imageState;
                                    stateSlot7.updateState(null, homeState);
                                    return unit;
                                }
                            } else {
                                ((FoodEntryViewModel) obj).messageState.setValue(null);
                                return unit;
                            }
                        }
                        // Kind 9 abandons the current entry. It stops any analysis, discards the
                        // photo, and resets both the form state and the image state.
                        FoodEntryViewModel foodEntryViewModel5 = (FoodEntryViewModel) obj;
                        StateSlot stateSlot8 = foodEntryViewModel5.imageState;
                        // analysisJob may be null when no analysis has been started, so cancel is
                        // called only on a non-null job.
                        Job coroutineJob = foodEntryViewModel5.analysisJob;
                        if (coroutineJob != null) {
                            coroutineJob.cancel(null);
                        }
                        Context context4 = foodEntryViewModel5.context;
                        Object value = stateSlot8.getValue();
                        // Only a review state has a photo to discard. Otherwise null is
                        // passed.
                        ReviewState reviewState = value instanceof ReviewState ? (ReviewState) value : null;
                        // The photo is read from the image state before that state is reset,
                        // because after the reset the ReviewState holding it is gone.
                        ImageUtils.discardImage(context4, reviewState != null ? reviewState.photo : null);
                        StateSlot stateSlot9 = foodEntryViewModel5.formUiState;
                        // The form state is replaced with a new AnalysisState built from the
                        // argument 31.
                        AnalysisState formUiState = new AnalysisState(31);
                        stateSlot9.updateState(null, formUiState);
                        stateSlot8.updateState(null, homeState);
                        return unit;
                    }
                } else {
                    FoodEntryViewModel foodEntryViewModel6 = (FoodEntryViewModel) obj;
                    String secondary = ((FormState) foodEntryViewModel6.formStateFlow.getValue()).secondary;
                    if (secondary != null) {
                        foodEntryViewModel6.submit(secondary);
                    }
                    return unit;
                }
            }
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the unchecked cast is erased at
        // run time, so the original exception propagates as is. The RuntimeException return type
        // lets callers write throw sneakyThrow(e), which tells the compiler the branch ends there.
        throw (T) thrown;
    }
}
