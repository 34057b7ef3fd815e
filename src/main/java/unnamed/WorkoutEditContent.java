/*
 * Compose content that draws a scrollable, padded column for editing a workout session. It shows a
 * title, three minute fields, a notes field, an error card when one is set, a row with cancel and
 * save buttons, and a delete button. Each field reads the session from sessionState and turns
 * stored seconds into whole minutes. Change callbacks, the save action and the delete action sit
 * in the composer's remembered slots and are rebuilt only when their inputs change. Node start,
 * setter and end calls must stay in their order.
 */
package unnamed;

import com.peldera.spicycrab.R;
import com.peldera.spicycrab.data.db.entities.WorkoutSession;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Holds the states and callbacks given to the constructor; Compose calls invoke with the column
 * scope, the composer and the change flags.
 */
public final class WorkoutEditContent implements Function3 {

  public WorkoutEditContent(
      MutableState sessionState,
      CacheLookup onDelete,
      WorkoutSession session,
      MutableState errorState,
      ActionCallback onCancel,
      CacheLookup onSave) {
    this.sessionState = sessionState;
    this.onDelete = onDelete;
    this.session = session;
    this.errorState = errorState;
    this.onCancel = onCancel;
    this.onSave = onSave;
  }

  @Override
  public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
    ColumnScope scope = (ColumnScope) scopeArg;
    UiComposer composer = (UiComposer) composerArg;
    int changed = (Integer) changedArg;
    scope.getClass();
    // The second argument is false only when bit 4 is set and bit 0 is clear; for example, changed
    // = 16 gives 16 & 0x11 = 16. shouldExecute uses this and bit 0 to decide between composing and
    // skipping.
    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
      Modifier.Companion modifier = Modifier.Companion;
      // Fills the width, scrolls vertically with a remembered scroll state, then pads by 20.
      // Padding is applied after the scroll modifier, so reordering these changes the layout.
      Modifier columnModifier =
          KotlinIntrinsics.padding(
              ComposeFunctions.verticalScroll(
                  ModifierFactory.fillMaxWidth(modifier, 1.0F),
                  ComposeFunctions.rememberScroll(composer)),
              20.0F);
      // Children are spaced 12 apart and aligned to the start.
      MeasurePolicy columnPolicy =
          ColumnLayout.measurePolicy(
              new SpacedArrangement(12.0F, new SharedLambda(7)), Alignments.START, composer, 6);
      // The key hash, local map and materialized modifier are read before the node starts, because
      // the setters below need them.
      int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
      CompositionLocalMap columnLocals = composer.currentLocalMap();
      Modifier columnMaterialized = ModifierHelper.materialize(composer, columnModifier);
      ComposeUiNode.Companion.getClass();
      NodeFactory nodeFactory = ComposeNodeOps.constructor;
      // Emit the column layout node
      composer.startReusableNode();
      // inserting is true on first composition, so a new node is created; on later passes the
      // existing node is reused.
      if (composer.inserting) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }
      NodeSetter setMeasurePolicy = ComposeNodeOps.setMeasurePolicy;
      NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
      NodeSetter setLocals = ComposeNodeOps.setLocals;
      NodeUpdater.set(setLocals, composer, columnLocals);
      Integer columnKeyHashValue = columnKeyHash;
      NodeSetter setKeyHash = ComposeNodeOps.setCompositeKey;
      NodeUpdater.set(setKeyHash, composer, columnKeyHashValue);
      KeySetter onDeactivated = ComposeNodeOps.applyKeyHash;
      NodeUpdater.reconcile(composer, onDeactivated);
      NodeSetter setModifier = ComposeNodeOps.setModifier;
      NodeUpdater.set(setModifier, composer, columnMaterialized);
      TextHelper.showText(
          StringResources.get(R.string.workout_edit_title, composer),
          null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
          ((AppTypography) composer.consume(LocalAppTypography.local)).titleLarge,
          composer, 0, 0, 131070);
      String totalLabel = StringResources.get(R.string.workout_total_minutes, composer);
      MutableState state = sessionState;
      // Integer division drops leftover seconds, so 125 seconds shows as 2 minutes.
      long totalMinutes = ((WorkoutSession) state.getValue()).totalSeconds / 60;
      // The callback is rebuilt only when the state changed or the slot is still empty; otherwise
      // the remembered one is reused. Remembered slots are read in a fixed order, so adding or
      // moving one shifts every slot after it.
      boolean totalChanged = composer.changed(state);
      Object totalCallback = composer.rememberedValue();
      Object empty = ComposerCompanion.EMPTY;
      if (totalChanged || totalCallback == empty) {
        totalCallback = new StateUpdateLambda(state, 14);
        composer.updateRememberedValue(totalCallback);
      }
      WorkoutFields.numberField(totalLabel, totalMinutes, (CacheLookup) totalCallback, composer, 0);
      String exerciseLabel = StringResources.get(R.string.workout_exercise_minutes, composer);
      long exerciseMinutes = ((WorkoutSession) state.getValue()).exerciseSeconds / 60;
      boolean exerciseChanged = composer.changed(state);
      Object exerciseCallback = composer.rememberedValue();
      if (exerciseChanged || exerciseCallback == empty) {
        exerciseCallback = new StateUpdateLambda(state, 15);
        composer.updateRememberedValue(exerciseCallback);
      }
      WorkoutFields.numberField(exerciseLabel, exerciseMinutes, (CacheLookup) exerciseCallback, composer, 0);
      String restLabel = StringResources.get(R.string.workout_rest_minutes, composer);
      long restMinutes = ((WorkoutSession) state.getValue()).restSeconds / 60;
      boolean restChanged = composer.changed(state);
      Object restCallback = composer.rememberedValue();
      if (restChanged || restCallback == empty) {
        restCallback = new StateUpdateLambda(state, 16);
        composer.updateRememberedValue(restCallback);
      }
      WorkoutFields.numberField(restLabel, restMinutes, (CacheLookup) restCallback, composer, 0);
      String notes = ((WorkoutSession) state.getValue()).notes;
      Modifier notesModifier = ModifierFactory.fillMaxWidth(modifier, 1.0F);
      boolean notesChanged = composer.changed(state);
      Object notesCallback = composer.rememberedValue();
      if (notesChanged || notesCallback == empty) {
        notesCallback = new StateUpdateLambda(state, 17);
        composer.updateRememberedValue(notesCallback);
      }
      TextFields.outlinedTextField(
          notes, (CacheLookup) notesCallback, notesModifier, false, null, ComposeSupport.NOTES_LABEL,
          null, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536);
      String value = (String) errorState.getValue();
      // The card appears only when errorState holds a non-null string.
      if (value == null) {
        // The two branches open replace groups with different keys, so the card and its absence
        // are kept as separate groups. Each group is closed at once.
        composer.startReplaceGroup(-1329874570);
        composer.end(false);
      } else {
        composer.startReplaceGroup(-1329874569);
        Cards.card(
            ModifierFactory.fillMaxWidth(modifier, 1.0F), null, null, null,
            ComposeFunctions.composableLambda(-764076440, new TextContentLambda(value, 4), composer),
            composer, 24582, 14);
        composer.end(false);
      }
      // A row of buttons spaced 8 apart and aligned to the top, reusing the node factory and
      // setters from the column.
      MeasurePolicy rowPolicy =
          HorizontalLayouts.rowMeasurePolicy(
              new SpacedArrangement(8.0F, new SharedLambda(7)), Alignments.TOP, composer, 6);
      int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
      CompositionLocalMap rowLocals = composer.currentLocalMap();
      Modifier rowMaterialized = ModifierHelper.materialize(composer, modifier);
      // Emit the button row layout node
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }
      NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
      NodeUpdater.set(setLocals, composer, rowLocals);
      // Sets the row's composite key through one helper, where the column used separate set and
      // reconcile calls.
      ComposeSupport.updateCompositeKey(rowKeyHash, composer, setKeyHash, composer, onDeactivated);
      NodeUpdater.set(setModifier, composer, rowMaterialized);
      // Both buttons use weight 1 with fill on, so cancel and save share the row width equally,
      // and each is 56 tall.
      Modifier cancelModifier = ModifierFactory.height(new WeightModifier(1.0F, true), 56.0F);
      ComposableContent cancelContent = ComposeSupport.CANCEL_CONTENT;
      Buttons.outlinedButton(
          onCancel, cancelModifier, false, null, null, null, null, cancelContent,
          composer, 805306368, 508);
      // The error text is read on each composition and handed to the save action.
      String nonNegativeError = StringResources.get(R.string.workout_error_nonnegative, composer);
      // The save action is rebuilt when the session, the message state, the error text or onSave
      // changes, so it does not keep stale values.
      boolean saveChanged =
          composer.changed(state) | composer.changed(errorState) | composer.changed(nonNegativeError);
      // The non-short-circuit | makes every changed call run, so each input's slot is checked on
      // every pass.
      boolean saveInputsChanged = saveChanged | composer.changed(onSave);
      Object saveAction = composer.rememberedValue();
      if (saveInputsChanged || saveAction == empty) {
        // The save action gets the error text, onSave and both states.
        saveAction = new SaveSessionAction(nonNegativeError, onSave, state, errorState);
        composer.updateRememberedValue(saveAction);
      }
      Buttons.filledButton(
          (ActionCallback) saveAction, ModifierFactory.height(new WeightModifier(1.0F, true), 56.0F),
          false, null, null, null, null, null, ComposeSupport.SAVE_CONTENT, composer,
          805306368, 508);
      // Closes the row node, which must come after both buttons.
      composer.end(true);
      CacheLookup deleteCallback = onDelete;
      boolean deleteChanged = composer.changed(deleteCallback);
      // Uses the session passed to the constructor, not the edited value held in sessionState.
      WorkoutSession current = session;
      boolean deleteInputsChanged = deleteChanged | composer.changed(current);
      Object deleteAction = composer.rememberedValue();
      if (deleteInputsChanged || deleteAction == empty) {
        deleteAction = new DispatchingTask(12, deleteCallback, current);
        composer.updateRememberedValue(deleteAction);
      }
      Buttons.textButton(
          (ActionCallback) deleteAction, ModifierFactory.fillMaxWidth(modifier, 1.0F), false,
          null, null, null, ComposeSupport.DELETE_CONTENT, composer, 805306416, 508);
      // Closes the column node opened above.
      composer.end(true);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * sessionState holds the WorkoutSession read by every field; errorState holds the text for the
   * error card, or null when no card is shown.
   */
  public final MutableState sessionState;
  /**
   * Used only to build the delete action.
   */
  public final WorkoutSession session;
  public final MutableState errorState;
  public final CacheLookup onDelete;

  public final CacheLookup onSave;
  public final ActionCallback onCancel;
}
