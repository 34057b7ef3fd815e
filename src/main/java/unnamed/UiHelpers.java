/*
 * Builds the settings screen, the food-logging screen and their smaller composables on the Compose
 * runtime. It also holds stand-alone helpers for camera frames, date tokens, accessibility
 * semantics, view trees, coroutines and database transactions. The composables share one protocol:
 * open a restart group, fold per-parameter change flags into a dirty mask, run the body or skip to
 * the group end, then give any returned scope an object built from the same arguments.
 * SettingsScreen and FoodScreen resolve a view model through createViewModelFactory, collect its
 * flows as state and pass values and remembered callbacks down to smaller sections. The class is
 * abstract only for its decoder half, whose element reads forward to value reads that either fail
 * or come from four abstract integer readers.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.net.Uri;
import android.opengl.Matrix;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.activity.compose.ManagedActivityResultLauncher;

import androidx.camera.core.ImageProcessingUtil;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.peldera.spicycrab.R;
import com.peldera.spicycrab.data.db.entities.FoodEntry;
import com.peldera.spicycrab.data.prefs.AppSettings;
import com.peldera.spicycrab.data.prefs.NutritionGoals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.DateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import sun.misc.Unsafe;

/**
 * Static members need no instance. An instance exists only as a kotlinx.serialization decoder,
 * where beginStructure and decodeInline return this object, so one object reads nested structures
 * and inline values alike.
 */
public abstract class UiHelpers implements Decoder, CompositeDecoder {
    public static final float spacingMedium = 12.0f;
    public static final float spacingLarge = 16.0f;
    public static final float spacingXLarge = 20.0f;
    public static final float spacingHuge = 80.0f;

    public static final int INDEX_MASK = 0;
    public static SharedState sharedState;
    public static final float[] floatBuffer = new float[91];

    /**
     * Shared content holders built once when the class loads. Each wraps a lambda object and fixed
     * arguments, so every use shares the same instance instead of allocating one per composition.
     */
    public static final ComposableContent staticContentFive = new ComposableContent(new StaticContentLambda(5), false,
            -1063419788);

    public static final ComposableContent staticContentSix = new ComposableContent(new StaticContentLambda(6), false,
            829443115);

    public static final ComposableContent sharedContentSeventeen = new ComposableContent(new SharedContentLambda(17),
            false, -1360493392);

    public static final ComposableContent sharedContentEighteen = new ComposableContent(new SharedContentLambda(18),
            false, 1816322990);

    public static final ComposableContent sharedContentNineteen = new ComposableContent(new SharedContentLambda(19),
            false, -2019371881);

    public static final BoundedCache defaultCache = new BoundedCache(8);

    /**
     * A shared zero-length array for any place that needs an empty stack trace without allocating
     * a new one.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    public static final BufferPool bufferPool = new BufferPool(1022);

    /**
     * Draws a titled list of radio options, one per entry of AiModels.options, then a final custom
     * option and a muted note. selectedModel is matched against each option's id by string
     * equality. onSelect is reached through remembered click objects, and the custom option's
     * description receives customModel and onCustomModelChange.
     */
    public static final void AiModelSection(String selectedModel, String customModel, CacheLookup onSelect,
            CacheLookup onCustomModelChange, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(-1306574422);
        // Each parameter owns a three-bit slot in dirty, where 4 means changed and 2 means
        // unchanged, shifted up by three bits per position. Example: if only customModel changed,
        // dirty is 2 + 32 + 128 + 1024 = 1186, plus any bits the caller passed in changedFlags.
        int dirty = changedFlags | (composer.changed(selectedModel) ? 4 : 2) | (composer.changed(customModel) ? 32 : 16)
                | (composer.changedInstance(onSelect) ? 256 : 128)
                | (composer.changedInstance(onCustomModelChange) ? 2048 : 1024);
        // 1170 is 2 + 16 + 128 + 1024, the pattern where all four parameters were reported
        // unchanged and bit 0 is clear. For the 1186 example, 1186 & 0x493 is 1154, which differs
        // from 1170, so the second argument is true.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            TextHelper.showText(StringResources.stringResource(R.string.settings_ai_model_title, composer), null, 0L,
                    0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((AppTypography) composer.consume(LocalAppTypography.local)).sectionTitleStyle, composer, 0, 0,
                    131070);
            // The replace group brackets the option loop, so the number of remembered slots it
            // uses can follow the length of the option list without shifting the slots that come
            // after it.
            composer.startReplaceGroup(-1487557699);
            Iterator iterator = AiModels.options.iterator();
            Object empty;
            // empty and labelRes are refreshed on every pass. labelRes therefore starts as the
            // custom label for each model, and only the switch below can replace it.
            while (true) {
                boolean hasNext = iterator.hasNext();
                empty = ComposerCompanion.EMPTY;
                int labelRes = R.string.settings_ai_model_custom;
                if (!hasNext) {
                    break;
                }
                FormState model = (FormState) iterator.next();
                // An id outside the four listed cases keeps the custom label, so a model with an
                // unexpected id is shown under the same text as the custom option.
                switch (model.id) {
                    case "accurate":
                        labelRes = R.string.settings_ai_model_accurate;
                        break;
                    case "balanced":
                        labelRes = R.string.settings_ai_model_balanced;
                        break;
                    case "fast":
                        labelRes = R.string.settings_ai_model_fast;
                        break;
                    case "open":
                        labelRes = R.string.settings_ai_model_open;
                        break;
                    default:
                        break;
                }
                String label = StringResources.stringResource(labelRes, composer);
                // Selection is plain string equality between selectedModel and the model id. A
                // null selectedModel selects no listed model.
                boolean selected = KotlinIntrinsics.areEqual(selectedModel, model.id);
                // The non-short-circuit | makes composer.changed(model) run on every pass, even
                // when onSelect already changed. Each changed call reads a slot, so skipping one
                // would shift the slots of everything after it.
                boolean invalid = (dirty & 0x380) == 256 | composer.changed(model);
                Object onClick = composer.rememberedValue();
                // rememberedValue yields ComposerCompanion.EMPTY on the first composition at this
                // position. The click object is created then, and again whenever invalid is true.
                if (invalid || onClick == empty) {
                    onClick = new DispatchingTask(23, onSelect, model);
                    composer.updateRememberedValue(onClick);
                }
                // The description is a composable lambda built from this model, so each option's
                // description comes from its own entry. 3072 is passed as RadioOption's flags.
                RadioOption(label, selected, (ActionCallback) onClick,
                        ComposeFunctions.composableLambda(1590842126, new IndexedLambda(26, model), composer), composer,
                        3072);
            }
            composer.endGroup(false);
            String customLabel = StringResources.stringResource(R.string.settings_ai_model_custom, composer);
            // The custom option is selected only when selectedModel is exactly the string
            // "custom". A selectedModel that matches none of the ids leaves every option
            // unselected.
            boolean customSelected = KotlinIntrinsics.areEqual(selectedModel, "custom");
            // Only a change in onSelect's slot (256 under 0x380) rebuilds this click object.
            // SelectCallback captures onSelect together with the fixed 6.
            int customInvalid = (dirty & 0x380) != 256 ? 0 : 1;
            Object onCustomClick = composer.rememberedValue();
            if (customInvalid != 0 || onCustomClick == empty) {
                onCustomClick = new SelectCallback(onSelect, 6);
                composer.updateRememberedValue(onCustomClick);
            }
            // The custom option's description lambda captures selectedModel, customModel and
            // onCustomModelChange, so the custom model editor gets the current text and its change
            // callback.
            RadioOption(customLabel, customSelected, (ActionCallback) onCustomClick,
                    ComposeFunctions.composableLambda(1363272841,
                            new TripleLambda(selectedModel, customModel, onCustomModelChange), composer),
                    composer, 3072);
            String note = StringResources.stringResource(R.string.settings_ai_model_measured_note, composer);
            androidx.compose.ui.text.TextStyle noteStyle = ((AppTypography) composer.consume(LocalAppTypography.local)).captionStyle;
            TextHelper.showText(note, null, ((AppColors) composer.consume(LocalAppColors.local)).mutedText, 0L, null,
                    0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 131066);
        } else {
            // When nothing asked for a run, skipToGroupEnd keeps the previous output of this
            // group, including every remembered click object.
            composer.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, it is given an AiModelRestart built from the same
        // arguments and the original changedFlags, not dirty.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new AiModelRestart(selectedModel, customModel, onSelect, onCustomModelChange,
                    changedFlags);
        }
    }

    /**
     * Shows whether a key is stored, a masked text field for a new key, a save button and, only
     * when keySet is true, a clear button. The typed text lives in remembered state local to this
     * composable. onSave is reached through SaveKeyLambda, which captures that state, while
     * onClear goes to its button unchanged.
     */
    public static final void ApiKeySection(boolean keySet, CacheLookup onSave, ActionCallback onClear,
            UiComposer composer, int changedFlags) {
        composer.startRestartGroup(1744502485);
        int dirty = changedFlags | (composer.changedBoolean(keySet) ? 4 : 2)
                | (composer.changedInstance(onSave) ? 32 : 16) | (composer.changedInstance(onClear) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The input state is created once, holding an empty string, and is then kept across
            // recompositions. Changing keySet or the callbacks does not reset what was typed.
            Object keyState = composer.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            if (keyState == empty) {
                keyState = StateFactory.createState("");
                composer.updateRememberedValue(keyState);
            }
            MutableState keyInput = (MutableState) keyState;
            // keySet picks between two status strings. The field below never shows the stored key
            // itself, only what the user typed in this session.
            TextHelper.showText(StringResources.stringResource(
                    keySet ? R.string.settings_key_set : R.string.settings_key_none, composer), null, 0L, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(LocalAppTypography.local)).bodyStyle,
                    composer, 0, 0, 131070);
            String value = (String) keyInput.getValue();
            // The typed value is shown through a PasswordMask, while the state keeps the plain
            // text that is handed to onSave.
            PasswordMask mask = new PasswordMask();
            Modifier modifierBase = ModifierCompanion.INSTANCE;
            Modifier fieldModifier = ModifierFactory.fillMaxWidth(modifierBase, 1.0F);
            // The value-change object is created only on the first composition. It captures just
            // the state object, which stays the same for this position, so it never needs
            // rebuilding.
            Object onValueChange = composer.rememberedValue();
            MutableState input;
            if (onValueChange == empty) {
                onValueChange = new StateSetter(input = keyInput, 3);
                composer.updateRememberedValue(onValueChange);
            } else {
                input = keyInput;
            }
            TextFields.outlinedTextField(value, (CacheLookup) onValueChange, fieldModifier, false, null,
                    DefaultColors.keyLabel, DefaultColors.keyTrailing, mask, null, null, false, 0, 0, null, null,
                    composer, 14156208, 0, 8372024);
            // The row below is a layout node. Its measure policy, locals, key hash and modifier
            // are written right after the node is created or reused, and its children are emitted
            // before the matching endGroup(true).
            MeasurePolicy rowPolicy = HorizontalLayouts.rowMeasurePolicy(
                    new SpacedArrangement(8.0F, new SharedLambda(7)), Alignments.rowAlignment, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier rowModifier = ModifierHelper.materialize(composer, modifierBase);
            NodeFactory factory = ComposeNodeOps.constructor;
            composer.startReusableNode();
            // composer.inserting is true on the first composition at this position, where a new
            // node is created. On later passes the existing node is reused and the setters update
            // it.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeNodeOps.setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(ComposeNodeOps.setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(ComposeNodeOps.setCompositeKey, composer, boxedKeyHash);
            NodeUpdater.apply(composer, ComposeNodeOps.applyKeyHash);
            NodeUpdater.set(ComposeNodeOps.setModifier, composer, rowModifier);
            // Saving is enabled only when the typed text is not blank, so input that is empty or
            // whitespace-only keeps the button disabled.
            boolean canSave = !StringUtils.isBlank((String) input.getValue());
            Modifier saveModifier = ModifierFactory.height(new WeightModifier(1.0F, true), 48.0F);
            // 32 under 0x70 means onSave changed. The save click object is then rebuilt, so it
            // calls the current callback with the current input state.
            int saveInvalid = (dirty & 0x70) == 32 ? 1 : 0;
            Object onSaveClick = composer.rememberedValue();
            if (saveInvalid != 0 || onSaveClick == empty) {
                onSaveClick = new SaveKeyLambda(onSave, input, 3);
                composer.updateRememberedValue(onSaveClick);
            }
            Buttons.filledButton((ActionCallback) onSaveClick, saveModifier, canSave, null, null, null, null, null,
                    ComposeFunctions.composableLambda(958432513, new SaveLabelLambda(3, keySet), composer), composer,
                    805306368, 504);
            // dirty >> 6 & 0xe moves onClear's slot (bits 7 to 9) down to the first slot of the
            // button's flags. The button can then reuse the change information already computed
            // here, and 0x30000000 is ORed in as fixed flags.
            if (keySet) {
                composer.startReplaceGroup(1399291691);
                Buttons.outlinedButton(onClear, ModifierFactory.height(new WeightModifier(1.0F, true), 48.0F), false,
                        null, null, null, null, DefaultColors.clearKeyLabel, composer,
                        dirty >> 6 & 0xe | 0x30000000, 508);
                composer.endGroup(false);
            } else {
                // The empty group with its own key keeps the slot structure separate from the
                // keySet branch. Toggling keySet then replaces one group with the other instead of
                // misreading slots.
                composer.startReplaceGroup(1399481969);
                composer.endGroup(false);
            }
            // Closes the row node opened by startReusableNode, after both buttons.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ToggleRestart(keySet, onSave, onClear, changedFlags);
        }
    }

    /**
     * Shows export and import buttons, a note and, while an import URI is pending, a confirmation
     * dialog. The export launcher's result goes straight to onExport. The import launcher's result
     * only sets a remembered pending URI; onImport is reached from the dialog's two button
     * lambdas, which also receive the pending state.
     */
    public static final void BackupSection(CacheLookup onExport, SuspendCallback onImport, UiComposer composer,
            int changedFlags) {
        composer.startRestartGroup(-2131442075);
        int dirty = changedFlags | (composer.changedInstance(onExport) ? 4 : 2)
                | (composer.changedInstance(onImport) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Remembered pending URI, null until the import picker returns. A non-null value is
            // what makes the dialog appear further down.
            Object pendingState = composer.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            if (pendingState == empty) {
                pendingState = StateFactory.createState(null);
                composer.updateRememberedValue(pendingState);
            }
            MutableState pendingImport = (MutableState) pendingState;
            // Export, import and folder picking build ObjectHolder contracts with 0, 1 and 2
            // respectively. Each launcher is paired with its own remembered result object.
            ObjectHolder exportContract = new ObjectHolder(0);
            // 4 under 0xe means onExport changed, and that rebuilds the result object around the
            // new callback.
            int exportInvalid = (dirty & 0xe) == 4 ? 1 : 0;
            Object onExportResult = composer.rememberedValue();
            if (exportInvalid != 0 || onExportResult == empty) {
                onExportResult = new ResultLambda(onExport, 4);
                composer.updateRememberedValue(onExportResult);
            }
            ManagedActivityResultLauncher exportLauncher = KotlinIntrinsics.rememberLauncher(exportContract,
                    (CacheLookup) onExportResult, composer, 0);
            ObjectHolder importContract = new ObjectHolder(1);
            Object onImportResult = composer.rememberedValue();
            // The import result object captures only pendingImport, so it is created on the first
            // composition and kept from then on.
            if (onImportResult == empty) {
                onImportResult = new StateSetter(pendingImport, 2);
                composer.updateRememberedValue(onImportResult);
            }
            ManagedActivityResultLauncher importLauncher = KotlinIntrinsics.rememberLauncher(importContract,
                    (CacheLookup) onImportResult, composer, 48);
            MeasurePolicy rowPolicy = HorizontalLayouts.rowMeasurePolicy(
                    new SpacedArrangement(8.0F, new SharedLambda(7)), Alignments.rowAlignment, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier rowModifier = ModifierHelper.materialize(composer, ModifierCompanion.INSTANCE);
            NodeFactory factory = ComposeNodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeNodeOps.setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(ComposeNodeOps.setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(ComposeNodeOps.setCompositeKey, composer, boxedKeyHash);
            NodeUpdater.apply(composer, ComposeNodeOps.applyKeyHash);
            NodeUpdater.set(ComposeNodeOps.setModifier, composer, rowModifier);
            // When a launcher instance differs from the previous composition, the click object is
            // rebuilt, so the button always launches the current launcher.
            boolean exportChanged = composer.changedInstance(exportLauncher);
            Object onExportClick = composer.rememberedValue();
            if (exportChanged || onExportClick == empty) {
                onExportClick = new LaunchLambda(exportLauncher, 0);
                composer.updateRememberedValue(onExportClick);
            }
            Buttons.filledButton((ActionCallback) onExportClick,
                    ModifierFactory.height(new WeightModifier(1.0F, true), 48.0F), false, null, null, null, null, null,
                    DefaultColors.exportLabel, composer, 805306368, 508);
            boolean importChanged = composer.changedInstance(importLauncher);
            Object onImportClick = composer.rememberedValue();
            if (importChanged || onImportClick == empty) {
                onImportClick = new LaunchLambda(importLauncher, 1);
                composer.updateRememberedValue(onImportClick);
            }
            Buttons.outlinedButton((ActionCallback) onImportClick,
                    ModifierFactory.height(new WeightModifier(1.0F, true), 48.0F), false, null, null, null, null,
                    DefaultColors.importLabel, composer, 805306368, 508);
            // Closes the button row. The note and the dialog come after it in the enclosing
            // layout.
            composer.endGroup(true);
            String note = StringResources.stringResource(R.string.settings_backup_note, composer);
            androidx.compose.ui.text.TextStyle noteStyle = ((AppTypography) composer.consume(LocalAppTypography.local)).captionStyle;
            TextHelper.showText(note, null, ((AppColors) composer.consume(LocalAppColors.local)).mutedText, 0L, null,
                    0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 131066);
            // pendingUri is read from state here, so setting or clearing the pending URI
            // recomposes this section and adds or removes the dialog group.
            Uri pendingUri = (Uri) pendingImport.getValue();
            if (pendingUri == null) {
                composer.startReplaceGroup(-993054445);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-993054444);
                Object onDismiss = composer.rememberedValue();
                MutableState pending;
                if (onDismiss == empty) {
                    // The dismiss object captures the pending state and is created only once.
                    // DismissLambda receives the fixed 21.
                    onDismiss = new DismissLambda(pending = pendingImport, 21);
                    composer.updateRememberedValue(onDismiss);
                } else {
                    pending = pendingImport;
                }
                // Both button lambdas get onImport, the URI and the pending state. The final 0 or
                // 1 is the only difference between them, so one ConfirmLambda class serves both
                // button slots.
                ComposeFunctions.showDialog((ActionCallback) onDismiss,
                        ComposeFunctions.composableLambda(896356358, new ConfirmLambda(onImport, pendingUri, pending, 0),
                                composer),
                        null,
                        ComposeFunctions.composableLambda(986416648, new ConfirmLambda(onImport, pendingUri, pending, 1),
                                composer),
                        DefaultColors.backupDialogTitle, DefaultColors.backupDialogText, null, 0L, 0L, 0L, 0L, null,
                        composer, 1772598, 16276);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PairRestart(changedFlags, 15, onExport, onImport);
        }
    }

    /**
     * Wraps the whole array, from offset 0 to its length. ByteBuffer.wrap shares the array instead
     * of copying it, so later writes to bytes show through the buffer. A null array fails at
     * bytes.length before anything is wrapped.
     */
    public static final ByteBufferHolder wrapBytes(byte[] bytes) {
        int length = bytes.length;
        return new ByteBufferHolder(Objects.requireNonNull(ByteBuffer.wrap(bytes, 0, length)));
    }

    /**
     * Shows a label and a horizontally scrolling row of chips, one per FastingPlan entry, with the
     * plan resolved from modeId marked selected. A chip click reaches onModeChange with its plan
     * through a remembered DispatchingTask.
     */
    public static final void DefaultModeSection(String modeId, CacheLookup onModeChange, UiComposer composer,
            int changedFlags) {
        composer.startRestartGroup(1575223446);
        int dirty = changedFlags | (composer.changed(modeId) ? 4 : 2)
                | (composer.changedInstance(onModeChange) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Plans are compared by identity below, so the selected chip is whichever entry fromKey
            // returns for modeId.
            FastingPlan current = FastingPlan.fromKey(modeId);
            // A column node wraps the label and the chip row. Its setters are kept in locals
            // because the nested row node reuses the same ones.
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(
                    new SpacedArrangement(6.0F, new SharedLambda(7)), Alignments.columnStart, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier modifierBase = ModifierCompanion.INSTANCE;
            Modifier columnModifier = ModifierHelper.materialize(composer, modifierBase);
            NodeFactory factory = ComposeNodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeNodeOps.setMeasurePolicy;
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = ComposeNodeOps.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKey = ComposeNodeOps.setCompositeKey;
            NodeUpdater.set(setKey, composer, boxedKeyHash);
            KeySetter applyKey = ComposeNodeOps.applyKeyHash;
            NodeUpdater.apply(composer, applyKey);
            NodeSetter setModifier = ComposeNodeOps.setModifier;
            NodeUpdater.set(setModifier, composer, columnModifier);
            TextHelper.showText(StringResources.stringResource(R.string.settings_default_mode, composer), null, 0L, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0,
                    ((AppTypography) composer.consume(LocalAppTypography.local)).bodyStyle, composer, 0, 0, 131070);
            MeasurePolicy rowPolicy = HorizontalLayouts.rowMeasurePolicy(
                    new SpacedArrangement(8.0F, new SharedLambda(7)), Alignments.rowAlignment, composer, 6);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocals = composer.currentLocals();
            // horizontalScroll lets the chip row grow wider than the available width and be
            // scrolled sideways.
            Modifier rowModifier = ModifierHelper.materialize(composer,
                    ComposeFunctions.horizontalScroll(modifierBase, composer));
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, rowPolicy);
            NodeUpdater.set(setLocals, composer, rowLocals);
            // updateCompositeKey receives the same key setter and applier that the column used as
            // two separate calls above.
            ComposeSupport.updateCompositeKey(rowKeyHash, composer, setKey, composer, applyKey);
            NodeUpdater.set(setModifier, composer, rowModifier);
            composer.startReplaceGroup(-1700778951);
            EnumEntriesList plans = FastingPlan.ENTRIES;
            IndexedIterator planIterator = new IndexedIterator(0, plans);
            while (planIterator.hasNext()) {
                FastingPlan plan = (FastingPlan) planIterator.next();
                boolean selected = current == plan;
                boolean callbackChanged = (dirty & 0x70) == 32;
                // Each chip passes its ordinal to changedInt, so a plan moving to another position
                // rebuilds its click object. 32 under 0x70 flags a new onModeChange.
                boolean invalid = composer.changedInt(plan.ordinal()) | callbackChanged;
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == ComposerCompanion.EMPTY) {
                    onClick = new DispatchingTask(22, onModeChange, plan);
                    composer.updateRememberedValue(onClick);
                }
                ChipRow.chip(selected, (ActionCallback) onClick,
                        ComposeFunctions.composableLambda(142896277, new IndexedLambda(25, plan), composer), null, false,
                        null, null, null, null, composer, 384);
            }
            // The three group ends close, in order, the replace group around the loop, the row
            // node and then the column node.
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PairRestart(changedFlags, 17, modeId, onModeChange);
        }
    }

    /**
     * Shows whether an export folder is set, the outcome of the last automatic backup, a pick
     * button and, when a folder is set, a clear button. The folder picker's result goes to
     * FolderPickedLambda together with the current context and onFolderPicked. The clear button
     * reaches the same callback through SelectCallback.
     */
    public static final void ExportFolderSection(String folderUri, AutoBackupState backupState,
            CacheLookup onFolderPicked, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(1647729928);
        int dirty = changedFlags | (composer.changed(folderUri) ? 4 : 2) | (composer.changed(backupState) ? 32 : 16)
                | (composer.changedInstance(onFolderPicked) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            ObjectHolder folderContract = new ObjectHolder(2);
            boolean contextChanged = composer.changedInstance(context);
            int callbackBits = dirty & 0x380;
            // The result object is rebuilt when the context instance changes or when
            // onFolderPicked's slot reads 256 under 0x380. callbackBits is kept so the clear
            // button below can use the same test.
            boolean invalid = contextChanged | callbackBits == 256;
            Object onFolderResult = composer.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            if (invalid || onFolderResult == empty) {
                onFolderResult = new FolderPickedLambda(6, context, onFolderPicked);
                composer.updateRememberedValue(onFolderResult);
            }
            ManagedActivityResultLauncher folderLauncher = KotlinIntrinsics.rememberLauncher(folderContract,
                    (CacheLookup) onFolderResult, composer, 0);
            String status = StringResources.stringResource(
                    folderUri != null ? R.string.settings_export_folder_set : R.string.settings_export_folder_none,
                    composer);
            CompositionLocal typographyLocal = LocalAppTypography.local;
            TextHelper.showText(status, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((AppTypography) composer.consume(typographyLocal)).bodyStyle, composer, 0, 0, 131070);
            // With a folder set, a failure takes priority over a success time: failed shows the
            // error caption even when lastSuccess is positive.
            if (folderUri != null && backupState.failed) {
                composer.startReplaceGroup(341872444);
                String failedText = StringResources.stringResource(R.string.settings_auto_backup_failed, composer);
                androidx.compose.ui.text.TextStyle captionStyle = ((AppTypography) composer.consume(typographyLocal)).captionStyle;
                TextHelper.showText(failedText, null, ((AppColors) composer.consume(LocalAppColors.local)).errorText,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                composer.endGroup(false);
            } else if (folderUri != null && backupState.lastSuccess > 0L) {
                composer.startReplaceGroup(342143136);
                Object[] args = new Object[1];
                args[0] = DateFormat.getDateTimeInstance().format(new Date(backupState.lastSuccess));
                String successText = StringResources.formatString(R.string.settings_auto_backup_last_success, args,
                        composer);
                androidx.compose.ui.text.TextStyle captionStyle = ((AppTypography) composer.consume(typographyLocal)).captionStyle;
                TextHelper.showText(successText, null, ((AppColors) composer.consume(LocalAppColors.local)).mutedText,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                composer.endGroup(false);
            } else {
                // No folder, or neither a failure nor a success, leaves an empty group with its
                // own key, which keeps the three branches distinct in the slot table.
                composer.startReplaceGroup(342481594);
                composer.endGroup(false);
            }
            MeasurePolicy rowPolicy = HorizontalLayouts.rowMeasurePolicy(
                    new SpacedArrangement(8.0F, new SharedLambda(7)), Alignments.rowAlignment, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier rowModifier = ModifierHelper.materialize(composer, ModifierCompanion.INSTANCE);
            NodeFactory factory = ComposeNodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeNodeOps.setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(ComposeNodeOps.setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(ComposeNodeOps.setCompositeKey, composer, boxedKeyHash);
            NodeUpdater.apply(composer, ComposeNodeOps.applyKeyHash);
            NodeUpdater.set(ComposeNodeOps.setModifier, composer, rowModifier);
            boolean launcherChanged = composer.changedInstance(folderLauncher);
            Object onPickClick = composer.rememberedValue();
            if (launcherChanged || onPickClick == empty) {
                onPickClick = new LaunchLambda(folderLauncher, 2);
                composer.updateRememberedValue(onPickClick);
            }
            Buttons.filledButton((ActionCallback) onPickClick,
                    ModifierFactory.height(new WeightModifier(1.0F, true), 48.0F), false, null, null, null, null, null,
                    DefaultColors.pickFolderLabel, composer, 805306368, 508);
            // The clear button exists only while folderUri is non-null. Its click object is
            // rebuilt when onFolderPicked changes.
            if (folderUri != null) {
                composer.startReplaceGroup(727834736);
                int clearInvalid = callbackBits == 256 ? 1 : 0;
                Object onClearClick = composer.rememberedValue();
                if (clearInvalid != 0 || onClearClick == empty) {
                    onClearClick = new SelectCallback(onFolderPicked, 7);
                    composer.updateRememberedValue(onClearClick);
                }
                Buttons.outlinedButton((ActionCallback) onClearClick,
                        ModifierFactory.height(new WeightModifier(1.0F, true), 48.0F), false, null, null, null, null,
                        DefaultColors.clearFolderLabel, composer, 805306368, 508);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(728032702);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TripleLambda(folderUri, backupState, onFolderPicked, changedFlags, 10);
        }
    }

    /**
     * Builds an action card from text and icon content. It resolves defaults, then hands
     * StyledContainer a content lambda that receives expanded, icon and text. When defaults are
     * recomputed, shape, both colors, elevation, modifier and expanded are all replaced by
     * token-derived values regardless of the arguments given.
     */
    public static final void ActionCard(ComposableContent text, ComposableContent icon, ActionCallback onClick,
            Modifier modifier, boolean expanded, ShapeSpec shape, long containerColor, long contentColor,
            BorderSpec elevation, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(-1161000600);
        // Only onClick is compared with the previous composition. The constant supplies fixed
        // flags for the other slots.
        int dirty = changedFlags | (composer.changedInstance(onClick) ? 256 : 128) | 0x32496c00;
        Modifier resolvedModifier;
        BorderSpec resolvedElevation;
        ShapeSpec resolvedShape;
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.startDefaults();
            int defaultsDirty;
            // Bit 0 of changedFlags, with defaults still valid, keeps the caller's values as
            // given. Otherwise the else branch recomputes every default.
            if ((changedFlags & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                // Bits 16 through 27 are cleared in the mask that is forwarded, in both branches
                // alike.
                defaultsDirty = dirty & 0xf000ffff;
                resolvedModifier = modifier;
                resolvedShape = shape;
                resolvedElevation = elevation;
            } else {
                resolvedShape = ShapeTokens.shapeFor(DefaultColors.fabShapeToken, composer);
                containerColor = LocalAppColors.colorFor(KotlinIntrinsics.fabColorToken, composer);
                contentColor = LocalAppColors.matchingContentColor(containerColor, composer);
                float restingElevation = KotlinIntrinsics.elevationRest;
                float pressedElevation = KotlinIntrinsics.elevationPressed;
                float focusedElevation = KotlinIntrinsics.elevationFocused;
                float hoveredElevation = KotlinIntrinsics.elevationHovered;
                resolvedElevation = new BorderSpec(restingElevation, pressedElevation, focusedElevation,
                        hoveredElevation);
                defaultsDirty = dirty & 0xf000ffff;
                resolvedModifier = ModifierCompanion.INSTANCE;
                expanded = true;
            }
            composer.endDefaults();
            // defaultsDirty >> 6 & 0xe moves onClick's slot (bits 7 to 9) into StyledContainer's
            // first slot. 0xd80030 adds fixed flags for the other slots.
            StyledContainer(onClick, resolvedModifier, resolvedShape, containerColor, contentColor, resolvedElevation,
                    ComposeFunctions.composableLambda(632971498, new ExtendedContentLambda(expanded, icon, text),
                            composer),
                    composer, 0xd80030 | defaultsDirty >> 6 & 0xe);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedShape = shape;
            resolvedElevation = elevation;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ActionCardRestart(text, icon, onClick, resolvedModifier, expanded, resolvedShape,
                    containerColor, contentColor, resolvedElevation, changedFlags);
        }
    }

    /**
     * Resolves a text style from a token and a minimum button width, then forwards everything to
     * StyledSurface. A parameter's slot is filled by asking the composer only when the caller left
     * that slot empty, so a caller that already knows a value is unchanged spares the comparison.
     */
    public static final void StyledContainer(ActionCallback onClick, Modifier modifier, ShapeSpec shape,
            long containerColor, long contentColor, BorderSpec elevation, ComposableContent content,
            UiComposer composer, int changedFlags) {
        composer.startRestartGroup(748201188);
        int dirty;
        // (changedFlags & 6) == 0 means the caller supplied no change information for onClick. The
        // same test repeats for each later slot with its own mask.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changed(shape) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changedLong(containerColor) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composer.changedLong(contentColor) ? 16384 : 8192;
        }
        if ((0x30000 & changedFlags) == 0) {
            dirty |= composer.changed(elevation) ? 131072 : 65536;
        }
        if ((0x180000 & changedFlags) == 0) {
            // The fixed null argument still takes its slot, so the following slot positions line
            // up with the caller's flags.
            dirty |= composer.changed(null) ? 1048576 : 524288;
        }
        if ((0xc00000 & changedFlags) == 0) {
            dirty |= composer.changedInstance(content) ? 8388608 : 4194304;
        }
        // 4793490 is 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 + 4194304, the pattern where all
        // eight slots were reported unchanged.
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            composer.startDefaults();
            if ((changedFlags & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            androidx.compose.ui.text.TextStyle textStyle = LocalAppTypography.resolveStyle(DefaultColors.fabTextToken, composer);
            float minWidth = ScreenParts.minButtonWidth;
            // Shifting left by 9 moves each slot up three positions, matching StyledSurface, where
            // textStyle, minWidth and a fixed 56.0F sit between onClick and modifier. Example:
            // modifier's flags in 0x70 land in 0x70 << 9 = 0xe000, StyledSurface's modifier slot.
            // content's slot moves to the second flags word through dirty >> 21 & 0xe.
            int shifted = dirty << 9;
            StyledSurface(onClick, textStyle, minWidth, modifier, shape, containerColor, contentColor, elevation,
                    content, composer,
                    dirty & 0xe | 0xd80 | 0xe000 & shifted | 0x70000 & shifted | 0x380000 & shifted
                            | 0x1c00000 & shifted | 0xe000000 & shifted | shifted & 0x70000000,
                    dirty >> 21 & 0xe);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new StyledContainerRestart(onClick, modifier, shape, containerColor, contentColor,
                    elevation, content, changedFlags);
        }
    }

    /**
     * Draws a clickable surface whose shadow elevation is animated from interaction state. A
     * remembered InteractionTracker is shared by the surface and an interaction effect. An
     * ElevationAnimator remembered for that tracker is driven by two launched effects, one keyed
     * on elevation and one on the tracker, and the surface reads the animator's current value as
     * its shadow.
     */
    public static final void StyledSurface(ActionCallback onClick, androidx.compose.ui.text.TextStyle textStyle, float minWidth,
            Modifier modifier, ShapeSpec shape, long containerColor, long contentColor, BorderSpec elevation,
            ComposableContent content, UiComposer composer, int changedFlags, int changedFlagsExtra) {
        composer.startRestartGroup(121669932);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changed(textStyle) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changedFloat(minWidth) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            // The fixed 56.0F still has its own slot, so every later slot stays where the caller's
            // flags expect it.
            dirty |= composer.changedFloat(56.0F) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changedFlags) == 0) {
            dirty |= composer.changed(shape) ? 131072 : 65536;
        }
        if ((0x180000 & changedFlags) == 0) {
            dirty |= composer.changedLong(containerColor) ? 1048576 : 524288;
        }
        if ((0xc00000 & changedFlags) == 0) {
            dirty |= composer.changedLong(contentColor) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changedFlags) == 0) {
            dirty |= composer.changed(elevation) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changedFlags) == 0) {
            dirty |= composer.changed(null) ? 536870912 : 268435456;
        }
        // content's flags go in the second word because ten slots fill the first. 4 or 2 marks
        // content as changed or unchanged.
        int dirtyExtra = (changedFlagsExtra & 6) == 0
                ? changedFlagsExtra | (composer.changedInstance(content) ? 4 : 2)
                : changedFlagsExtra;
        // 306783378 is the all-unchanged pattern for the ten slots of the first word. The second
        // word is checked separately for content, where 2 under mask 3 means unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyExtra & 3) != 2)) {
            composer.startDefaults();
            if ((changedFlags & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The tracker sits in its own replace group. It is created once per position and
            // shared by the animator, both effects and the surface.
            composer.startReplaceGroup(-282833393);
            Object trackerState = composer.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            if (trackerState == empty) {
                trackerState = new InteractionTracker();
                composer.updateRememberedValue(trackerState);
            }
            InteractionTracker interactions = (InteractionTracker) trackerState;
            composer.endGroup(false);
            // The semantics lambda captures none of the parameters, so it is remembered once and
            // never rebuilt.
            Object semanticsBlock = composer.rememberedValue();
            if (semanticsBlock == empty) {
                semanticsBlock = new SemanticsLambda(7);
                composer.updateRememberedValue(semanticsBlock);
            }
            Modifier semanticModifier = SemanticsModifiers.semantics(modifier, false, (CacheLookup) semanticsBlock);
            // The resting elevation is read directly from elevation and passed to the surface
            // without animation, while the shadow value below comes from the animator.
            float restingElevation = elevation.restingElevation;
            int elevationBits = dirty >> 21;
            int elevationChangedBits = elevationBits & 0x70;
            boolean interactionsChanged = composer.changed(interactions);
            Object animatorState = composer.rememberedValue();
            // A new tracker instance rebuilds the animator, seeded from elevation's resting,
            // pressed, hovered and focused values.
            if (interactionsChanged || animatorState == empty) {
                animatorState = new ElevationAnimator(elevation.restingElevation, elevation.pressedElevation,
                        elevation.hoveredElevation, elevation.focusedElevation);
                composer.updateRememberedValue(animatorState);
            }
            ElevationAnimator animator = (ElevationAnimator) animatorState;
            // elevationBits is dirty >> 21, which moves elevation's slot (bits 25 to 27) down to
            // bits 4 to 6. The effect object is rebuilt when the animator changes, when the slot
            // holds no known state and composer.changed(elevation) reports a change, or when the
            // slot already reads changed (32).
            boolean elevationEffectInvalid = composer.changedInstance(animator)
                    | ((elevationChangedBits ^ 0x30) > 32 && composer.changed(elevation)
                            || (elevationBits & 0x30) == 32);
            Object elevationEffect = composer.rememberedValue();
            if (elevationEffectInvalid || elevationEffect == empty) {
                elevationEffect = new ElevationEffect(animator, elevation, null, 24);
                composer.updateRememberedValue(elevationEffect);
            }
            // The effect is keyed on elevation, so a new elevation value restarts the effect built
            // around the animator and that elevation.
            EffectHelpers.launchedEffect((SuspendCallback) elevationEffect, composer, elevation);
            boolean interactionEffectInvalid = composer.changed(interactions) | composer.changedInstance(animator);
            Object interactionEffect = composer.rememberedValue();
            if (interactionEffectInvalid || interactionEffect == empty) {
                interactionEffect = new InteractionEffect(interactions, animator, null, 17);
                composer.updateRememberedValue(interactionEffect);
            }
            // Keyed on the tracker, this effect restarts only when a new tracker is remembered,
            // not on each interaction.
            EffectHelpers.launchedEffect((SuspendCallback) interactionEffect, composer, interactions);
            // Reading the animated value through getValue subscribes this composition to it, so
            // each animation step recomposes with the new shadow elevation.
            float shadowElevation = ((DpValue) animator.animation.holder.current.getValue()).value;
            ComposableContent surfaceContent = ComposeFunctions.composableLambda(-1779603465,
                    new SurfaceContentLambda(contentColor, textStyle, minWidth, content), composer);
            int shiftedDirty = dirty >> 6;
            // shiftedDirty is dirty >> 6. It moves the shape, containerColor and contentColor
            // slots down two positions into the surface's 0x1c00, 0xe000 and 0x70000 slots, while
            // onClick keeps slot 0. 260 goes as the extra flags word.
            Surfaces.surface(onClick, semanticModifier, false, shape, containerColor, contentColor, restingElevation,
                    shadowElevation, null, interactions, surfaceContent, composer,
                    dirty & 0xe | shiftedDirty & 0x1c00 | 0xe000 & shiftedDirty | shiftedDirty & 0x70000, 260);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new StyledSurfaceRestart(onClick, textStyle, minWidth, modifier, shape, containerColor,
                    contentColor, elevation, content, changedFlags, changedFlagsExtra);
        }
    }

    /**
     * Lays out the food list inside a scaffold built from two composable lambdas. One receives the
     * three actions and busy. The other receives the presets with their log and delete callbacks,
     * plus the entries, onEntryClick and busy.
     */
    public static final void FoodListScreen(List entries, List presets, boolean busy, ActionCallback onPrimaryAction,
            ActionCallback onSecondaryAction, ActionCallback onTertiaryAction, CacheLookup onEntryClick,
            CacheLookup onPresetLog, CacheLookup onPresetDelete, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(1827630661);
        int dirty = changedFlags | (composer.changedInstance(entries) ? 4 : 2)
                | (composer.changedInstance(presets) ? 32 : 16) | (composer.changedBoolean(busy) ? 256 : 128)
                | (composer.changedInstance(onPrimaryAction) ? 2048 : 1024)
                | (composer.changedInstance(onSecondaryAction) ? 16384 : 8192)
                | (composer.changedInstance(onTertiaryAction) ? 131072 : 65536)
                | (composer.changedInstance(onEntryClick) ? 1048576 : 524288)
                | (composer.changedInstance(onPresetLog) ? 8388608 : 4194304)
                | (composer.changedInstance(onPresetDelete) ? 67108864 : 33554432);
        // 38347922 sums the unchanged value of all nine slots: 2 + 16 + 128 + 1024 + 8192 + 65536
        // + 524288 + 4194304 + 33554432.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            ScaffoldHelper.scaffold(null, null, null, null,
                    ComposeFunctions.composableLambda(887816094,
                            new MultiLambda(onTertiaryAction, busy, onSecondaryAction, onPrimaryAction), composer),
                    0, 0L, 0L, null,
                    ComposeFunctions.composableLambda(569354710,
                            new FoodListLambda(presets, onPresetLog, onPresetDelete, entries, onEntryClick, busy),
                            composer),
                    composer, 805330944, 495);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new FoodListRestart(entries, presets, busy, onPrimaryAction, onSecondaryAction,
                    onTertiaryAction, onEntryClick, onPresetLog, onPresetDelete, changedFlags);
        }
    }

    /**
     * Shows one entry as a clickable, full-width card. The time label is computed from the entry's
     * epoch milliseconds in the device's default zone.
     */
    public static final void FoodEntryCard(FoodEntry entry, ActionCallback onClick, UiComposer composer,
            int changedFlags) {
        composer.startRestartGroup(1012540249);
        int dirty = (composer.changed(entry) ? 4 : 2) | changedFlags | (composer.changedInstance(onClick) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ZoneId zone = ZoneId.systemDefault();
            // The pattern gives the month abbreviation, the day, a middle dot and 24-hour time, so
            // an entry logged at 14:05 on 3 March reads "Mar 3 · 14:05" under an English locale.
            // The formatter follows the default locale and is built again on every run of the
            // body.
            String time = DateTimeFormatter.ofPattern("MMM d \u00b7 HH:mm")
                    .format(Instant.ofEpochMilli(entry.timestampEpoch).atZone(zone));
            Cards.card(DefaultColors.clickable(ModifierFactory.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F),
                    false, null, onClick, 15), null, null, null,
                    ComposeFunctions.composableLambda(-1136419074, new ContentLambda(5, entry, time), composer),
                    composer, 24576, 14);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PairRestart(changedFlags, 7, entry, onClick);
        }
    }

    /**
     * Resolves a FoodEntryViewModel, collects eight of its flows as state and shows the home list,
     * the camera capture or the review screen, depending on screenState. An edit dialog and a
     * manual-entry dialog follow, each only while its state asks for it. Every callback is a
     * remembered reference to a view-model method, rebuilt only when the view-model instance
     * changes.
     */
    public static final void FoodScreen(FoodEntryViewModel viewModel, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(-1387368855);
        // OR-ing in 2 marks the single view-model slot as unchanged, so whether the body runs
        // depends on bit 0 and on shouldExecute.
        int dirty = changedFlags | 2;
        FoodEntryViewModel resolvedViewModel;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.startDefaults();
            // Defaults are kept when bit 0 is set and still valid. Otherwise the view model is
            // looked up from the current ViewModelStoreOwner.
            if ((changedFlags & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedViewModel = viewModel;
            } else {
                ViewModelStoreOwner owner = OwnerLocals.currentOwner(composer);
                // Without an owner, SharedLambda.illegalState is called with a message and the
                // function returns at once.
                if (owner == null) {
                    SharedLambda.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelFactory factory = createViewModelFactory(owner, composer);
                // Owners that are a BaseActivity supply their default creation extras, and any
                // other owner uses EmptyExtras.EMPTY.
                CreationExtras extras = owner instanceof BaseActivity ? ((BaseActivity) owner).defaultExtras()
                        : EmptyExtras.EMPTY;
                resolvedViewModel = (FoodEntryViewModel) StateFactory.resolveViewModel(
                        ClassRefs.kotlinClass(FoodEntryViewModel.class), owner, factory, extras, composer);
            }
            composer.endDefaults();
            // All eight flows are collected on every run, before the branch, so their slots stay
            // at the same positions whichever screen is shown.
            State screenState = ModifierHelper.collectAsState(resolvedViewModel.screenState, composer);
            State analysisState = ModifierHelper.collectAsState(resolvedViewModel.analysisState, composer);
            State recentState = ModifierHelper.collectAsState(resolvedViewModel.recentEntries, composer);
            State presetsState = ModifierHelper.collectAsState(resolvedViewModel.presets, composer);
            State editingState = ModifierHelper.collectAsState(resolvedViewModel.editingEntry, composer);
            State manualState = ModifierHelper.collectAsState(resolvedViewModel.manualEntryOpen, composer);
            State busyState = ModifierHelper.collectAsState(resolvedViewModel.busy, composer);
            State modelState = ModifierHelper.collectAsState(resolvedViewModel.selectedModel, composer);
            ScreenState state = (ScreenState) screenState.getValue();
            // screenState picks the branch. HomeState and CaptureState are matched by equality
            // with their single instances, ReviewState by type, and any other value reaches
            // noWhenBranch.
            boolean isHome = KotlinIntrinsics.areEqual(state, HomeState.INSTANCE);
            Object empty = ComposerCompanion.EMPTY;
            if (isHome) {
                composer.startReplaceGroup(-1821586044);
                List entries = (List) recentState.getValue();
                List presets = (List) presetsState.getValue();
                boolean busy = (Boolean) busyState.getValue();
                // Each remembered callback makes its own changedInstance(resolvedViewModel) call,
                // because every check consumes a slot next to the value it guards.
                boolean primaryChanged = composer.changedInstance(resolvedViewModel);
                Object primary = composer.rememberedValue();
                if (primaryChanged || primary == empty) {
                    primary = new ViewModelAction(resolvedViewModel, 0);
                    composer.updateRememberedValue(primary);
                }
                ActionCallback onPrimary = (ActionCallback) primary;
                boolean secondaryChanged = composer.changedInstance(resolvedViewModel);
                Object secondary = composer.rememberedValue();
                if (secondaryChanged || secondary == empty) {
                    secondary = new ViewModelAction(resolvedViewModel, 1);
                    composer.updateRememberedValue(secondary);
                }
                ActionCallback onSecondary = (ActionCallback) secondary;
                boolean tertiaryChanged = composer.changedInstance(resolvedViewModel);
                Object tertiary = composer.rememberedValue();
                if (tertiaryChanged || tertiary == empty) {
                    tertiary = new ViewModelAction(resolvedViewModel, 2);
                    composer.updateRememberedValue(tertiary);
                }
                ActionCallback onTertiary = (ActionCallback) tertiary;
                boolean openEditChanged = composer.changedInstance(resolvedViewModel);
                Object openEdit = composer.rememberedValue();
                if (openEditChanged || openEdit == empty) {
                    // ActionLambda stores the target, its class, the method name and the method's
                    // JVM descriptor. The trailing number differs from one reference to the next.
                    ActionLambda ref = new ActionLambda(1, resolvedViewModel, FoodEntryViewModel.class, "openEdit",
                            "openEdit(Lcom/example/spicycrab/data/db/entities/FoodEntry;)V", 0, 9);
                    composer.updateRememberedValue(ref);
                    openEdit = ref;
                }
                CacheLookup onEntryClick = (CacheLookup) openEdit;
                boolean logPresetChanged = composer.changedInstance(resolvedViewModel);
                Object logPreset = composer.rememberedValue();
                if (logPresetChanged || logPreset == empty) {
                    ActionLambda ref = new ActionLambda(1, resolvedViewModel, FoodEntryViewModel.class, "logPreset",
                            "logPreset(Lcom/example/spicycrab/data/db/entities/MealPreset;)V", 0, 10);
                    composer.updateRememberedValue(ref);
                    logPreset = ref;
                }
                CacheLookup onPresetLog = (CacheLookup) logPreset;
                boolean deletePresetChanged = composer.changedInstance(resolvedViewModel);
                Object deletePreset = composer.rememberedValue();
                if (deletePresetChanged || deletePreset == empty) {
                    deletePreset = new ActionLambda(1, resolvedViewModel, FoodEntryViewModel.class, "deletePreset",
                            "deletePreset(Lcom/example/spicycrab/data/db/entities/MealPreset;)V", 0, 11);
                    composer.updateRememberedValue(deletePreset);
                }
                // Passing flags 0 leaves FoodListScreen to compare all nine arguments itself.
                FoodListScreen(entries, presets, busy, onPrimary, onSecondary, onTertiary, onEntryClick, onPresetLog,
                        (CacheLookup) deletePreset, composer, 0);
                composer.endGroup(false);
            } else if (KotlinIntrinsics.areEqual(state, CaptureState.INSTANCE)) {
                composer.startReplaceGroup(-1821571193);
                boolean capturedChanged = composer.changedInstance(resolvedViewModel);
                Object captured = composer.rememberedValue();
                if (capturedChanged || captured == empty) {
                    ActionLambda ref = new ActionLambda(1, resolvedViewModel, FoodEntryViewModel.class, "onCaptured",
                            "onCaptured(Ljava/io/File;)V", 0, 12);
                    composer.updateRememberedValue(ref);
                    captured = ref;
                }
                CacheLookup onCaptured = (CacheLookup) captured;
                boolean cancelledChanged = composer.changedInstance(resolvedViewModel);
                Object cancelled = composer.rememberedValue();
                if (cancelledChanged || cancelled == empty) {
                    NullaryActionLambda ref = new NullaryActionLambda(0, resolvedViewModel, FoodEntryViewModel.class,
                            "onCaptureCancelled", "onCaptureCancelled()V", 0, 12);
                    composer.updateRememberedValue(ref);
                    cancelled = ref;
                }
                // Capture hands the camera screen onCaptured, which takes a File according to the
                // referenced descriptor, and a cancel action.
                CameraScreen.cameraCapture(onCaptured, (ActionCallback) cancelled, composer, 0);
                composer.endGroup(false);
            } else {
                // Only a ReviewState reaches the review branch. Its photo file and the current
                // analysis state are passed on to reviewScreen.
                if (!(state instanceof ReviewState)) {
                    composer.startReplaceGroup(-1821586872);
                    composer.endGroup(false);
                    SharedLambda.noWhenBranch();
                    return;
                }
                composer.startReplaceGroup(-1821565705);
                File photo = ((ReviewState) state).photo;
                AnalysisState analysis = (AnalysisState) analysisState.getValue();
                boolean commentChanged = composer.changedInstance(resolvedViewModel);
                Object comment = composer.rememberedValue();
                if (commentChanged || comment == empty) {
                    ActionLambda ref = new ActionLambda(1, resolvedViewModel, FoodEntryViewModel.class,
                            "onCommentChange", "onCommentChange(Ljava/lang/String;)V", 0, 13);
                    composer.updateRememberedValue(ref);
                    comment = ref;
                }
                CacheLookup onCommentChange = (CacheLookup) comment;
                boolean analyzeChanged = composer.changedInstance(resolvedViewModel);
                Object analyze = composer.rememberedValue();
                if (analyzeChanged || analyze == empty) {
                    NullaryActionLambda ref = new NullaryActionLambda(0, resolvedViewModel, FoodEntryViewModel.class, "analyze",
                            "analyze()V", 0, 6);
                    composer.updateRememberedValue(ref);
                    analyze = ref;
                }
                ActionCallback onAnalyze = (ActionCallback) analyze;
                String modelName = ((FormState) modelState.getValue()).modelName;
                boolean retryChanged = composer.changedInstance(resolvedViewModel);
                Object retry = composer.rememberedValue();
                if (retryChanged || retry == empty) {
                    NullaryActionLambda ref = new NullaryActionLambda(0, resolvedViewModel, FoodEntryViewModel.class,
                            "retryWithStrongerModel", "retryWithStrongerModel()V", 0, 7);
                    composer.updateRememberedValue(ref);
                    retry = ref;
                }
                ActionCallback onRetry = (ActionCallback) retry;
                boolean saveChanged = composer.changedInstance(resolvedViewModel);
                Object save = composer.rememberedValue();
                if (saveChanged || save == empty) {
                    NullaryActionLambda ref = new NullaryActionLambda(0, resolvedViewModel, FoodEntryViewModel.class, "saveEntry",
                            "saveEntry()V", 0, 8);
                    composer.updateRememberedValue(ref);
                    save = ref;
                }
                ActionCallback onSave = (ActionCallback) save;
                boolean cancelChanged = composer.changedInstance(resolvedViewModel);
                Object cancel = composer.rememberedValue();
                if (cancelChanged || cancel == empty) {
                    NullaryActionLambda ref = new NullaryActionLambda(0, resolvedViewModel, FoodEntryViewModel.class,
                            "cancelAnalyze", "cancelAnalyze()V", 0, 9);
                    composer.updateRememberedValue(ref);
                    cancel = ref;
                }
                ActionCallback onCancel = (ActionCallback) cancel;
                boolean extraChanged = composer.changedInstance(resolvedViewModel);
                Object extra = composer.rememberedValue();
                if (extraChanged || extra == empty) {
                    extra = new ViewModelLambda(13, resolvedViewModel);
                    composer.updateRememberedValue(extra);
                }
                // The retry action is passed only when the selected model state has a non-null
                // secondary. Otherwise reviewScreen receives null in its place.
                ScreenParts.reviewScreen(photo, analysis, onCommentChange, onAnalyze, modelName,
                        ((FormState) modelState.getValue()).secondary != null ? onRetry : null, onSave,
                        onCancel, (CacheLookup) extra, composer, 0);
                composer.endGroup(false);
            }
            // The edit dialog does not depend on the screen branch. A non-null editing entry shows
            // it after whichever screen was drawn.
            FoodEditorState edited = (FoodEditorState) editingState.getValue();
            if (edited == null) {
                composer.startReplaceGroup(-633454908);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-633454907);
                boolean busy = (Boolean) busyState.getValue();
                boolean saveEditChanged = composer.changedInstance(resolvedViewModel);
                Object saveEdit = composer.rememberedValue();
                if (saveEditChanged || saveEdit == empty) {
                    ActionLambda ref = new ActionLambda(1, resolvedViewModel, FoodEntryViewModel.class, "saveEdit",
                            "saveEdit(Lcom/example/spicycrab/data/db/entities/FoodEntry;)V", 0, 3);
                    composer.updateRememberedValue(ref);
                    saveEdit = ref;
                }
                CacheLookup onSaveEdit = (CacheLookup) saveEdit;
                boolean deleteChanged = composer.changedInstance(resolvedViewModel);
                Object delete = composer.rememberedValue();
                if (deleteChanged || delete == empty) {
                    ActionLambda ref = new ActionLambda(1, resolvedViewModel, FoodEntryViewModel.class, "deleteEntry",
                            "deleteEntry(Lcom/example/spicycrab/data/db/entities/FoodEntry;)V", 0, 4);
                    composer.updateRememberedValue(ref);
                    delete = ref;
                }
                CacheLookup onDelete = (CacheLookup) delete;
                boolean reanalyzeChanged = composer.changedInstance(resolvedViewModel);
                Object reanalyze = composer.rememberedValue();
                if (reanalyzeChanged || reanalyze == empty) {
                    ActionLambda ref = new ActionLambda(1, resolvedViewModel, FoodEntryViewModel.class,
                            "reanalyzeEdit", "reanalyzeEdit(Ljava/lang/String;)V", 0, 5);
                    composer.updateRememberedValue(ref);
                    reanalyze = ref;
                }
                CacheLookup onReanalyze = (CacheLookup) reanalyze;
                boolean presetChanged = composer.changedInstance(resolvedViewModel);
                Object preset = composer.rememberedValue();
                if (presetChanged || preset == empty) {
                    // saveAsPreset is referenced here and again in the manual branch, each at its
                    // own slot with a different trailing number, so the two dialogs keep separate
                    // remembered objects.
                    ActionLambda ref = new ActionLambda(1, resolvedViewModel, FoodEntryViewModel.class, "saveAsPreset",
                            "saveAsPreset(Lcom/example/spicycrab/data/db/entities/FoodEntry;)V", 0, 6);
                    composer.updateRememberedValue(ref);
                    preset = ref;
                }
                CacheLookup onSavePreset = (CacheLookup) preset;
                boolean dismissChanged = composer.changedInstance(resolvedViewModel);
                Object dismiss = composer.rememberedValue();
                if (dismissChanged || dismiss == empty) {
                    NullaryActionLambda ref = new NullaryActionLambda(0, resolvedViewModel, FoodEntryViewModel.class,
                            "dismissEdit", "dismissEdit()V", 0, 10);
                    composer.updateRememberedValue(ref);
                    dismiss = ref;
                }
                EffectHelpers.editDialog(edited, busy, onSaveEdit, onDelete, onReanalyze, onSavePreset,
                        (ActionCallback) dismiss, composer, 0);
                composer.endGroup(false);
            }
            // The manual-entry dialog is shown while manualEntryOpen is true. The empty group in
            // the else branch keeps the slot layout stable when it closes.
            if ((Boolean) manualState.getValue()) {
                composer.startReplaceGroup(-633069701);
                boolean saveManualChanged = composer.changedInstance(resolvedViewModel);
                Object saveManual = composer.rememberedValue();
                if (saveManualChanged || saveManual == empty) {
                    ActionLambda ref = new ActionLambda(1, resolvedViewModel, FoodEntryViewModel.class, "saveManual",
                            "saveManual(Lcom/example/spicycrab/data/db/entities/FoodEntry;)V", 0, 7);
                    composer.updateRememberedValue(ref);
                    saveManual = ref;
                }
                CacheLookup onSaveManual = (CacheLookup) saveManual;
                boolean presetChanged = composer.changedInstance(resolvedViewModel);
                Object preset = composer.rememberedValue();
                if (presetChanged || preset == empty) {
                    ActionLambda ref = new ActionLambda(1, resolvedViewModel, FoodEntryViewModel.class, "saveAsPreset",
                            "saveAsPreset(Lcom/example/spicycrab/data/db/entities/FoodEntry;)V", 0, 8);
                    composer.updateRememberedValue(ref);
                    preset = ref;
                }
                CacheLookup onSavePreset = (CacheLookup) preset;
                boolean dismissChanged = composer.changedInstance(resolvedViewModel);
                Object dismiss = composer.rememberedValue();
                if (dismissChanged || dismiss == empty) {
                    NullaryActionLambda ref = new NullaryActionLambda(0, resolvedViewModel, FoodEntryViewModel.class,
                            "dismissManual", "dismissManual()V", 0, 11);
                    composer.updateRememberedValue(ref);
                    dismiss = ref;
                }
                ComposeFunctions.manualEntryDialog(onSaveManual, onSavePreset, (ActionCallback) dismiss, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-632887111);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
            resolvedViewModel = viewModel;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object receives the resolved view model, not the argument, so it
            // captures the instance this pass used.
            scope.updateBlock = new IndexedLambda(changedFlags, 8, resolvedViewModel);
        }
    }

    /**
     * Shows five number fields for the kcal, protein, carbs, fat and fiber goals. Each edit goes
     * through GoalChangeLambda with the field's index 0 to 4, the current goals and onGoalsChange.
     */
    public static final void GoalsEditor(NutritionGoals goals, CacheLookup onGoalsChange, UiComposer composer,
            int changedFlags) {
        composer.startRestartGroup(1344034542);
        int dirty = (composer.changed(goals) ? 4 : 2) | changedFlags
                | (composer.changedInstance(onGoalsChange) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            String caloriesLabel = StringResources.stringResource(R.string.label_calories_kcal, composer);
            int calories = goals.kcal;
            int callbackBits = dirty & 0x70;
            int goalsBits = dirty & 0xe;
            // Each field's object is rebuilt when onGoalsChange changed (32 under 0x70) or goals
            // changed (4 under 0xe), so the lambda always holds the current goals object.
            int caloriesInvalid = (callbackBits == 32 ? 1 : 0) | (goalsBits == 4 ? 1 : 0);
            Object onCaloriesChange = composer.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            if (caloriesInvalid != 0 || onCaloriesChange == empty) {
                onCaloriesChange = new GoalChangeLambda(onGoalsChange, goals, 0);
                composer.updateRememberedValue(onCaloriesChange);
            }
            NumberField(caloriesLabel, calories, (CacheLookup) onCaloriesChange, composer, 0);
            String proteinLabel = StringResources.stringResource(R.string.label_protein_g, composer);
            int protein = goals.proteinG;
            int proteinInvalid = (callbackBits == 32 ? 1 : 0) | (goalsBits == 4 ? 1 : 0);
            Object onProteinChange = composer.rememberedValue();
            if (proteinInvalid != 0 || onProteinChange == empty) {
                onProteinChange = new GoalChangeLambda(onGoalsChange, goals, 1);
                composer.updateRememberedValue(onProteinChange);
            }
            NumberField(proteinLabel, protein, (CacheLookup) onProteinChange, composer, 0);
            String carbsLabel = StringResources.stringResource(R.string.label_carbs_g, composer);
            int carbs = goals.carbsG;
            int carbsInvalid = (callbackBits == 32 ? 1 : 0) | (goalsBits == 4 ? 1 : 0);
            Object onCarbsChange = composer.rememberedValue();
            if (carbsInvalid != 0 || onCarbsChange == empty) {
                onCarbsChange = new GoalChangeLambda(onGoalsChange, goals, 2);
                composer.updateRememberedValue(onCarbsChange);
            }
            NumberField(carbsLabel, carbs, (CacheLookup) onCarbsChange, composer, 0);
            String fatLabel = StringResources.stringResource(R.string.label_fat_g, composer);
            int fat = goals.fatG;
            int fatInvalid = (callbackBits == 32 ? 1 : 0) | (goalsBits == 4 ? 1 : 0);
            Object onFatChange = composer.rememberedValue();
            if (fatInvalid != 0 || onFatChange == empty) {
                onFatChange = new GoalChangeLambda(onGoalsChange, goals, 3);
                composer.updateRememberedValue(onFatChange);
            }
            NumberField(fatLabel, fat, (CacheLookup) onFatChange, composer, 0);
            String fiberLabel = StringResources.stringResource(R.string.label_fiber_g, composer);
            int fiber = goals.fiberG;
            int fiberInvalid = (callbackBits == 32 ? 1 : 0) | (goalsBits != 4 ? 0 : 1);
            Object onFiberChange = composer.rememberedValue();
            if (fiberInvalid != 0 || onFiberChange == empty) {
                onFiberChange = new GoalChangeLambda(onGoalsChange, goals, 4);
                composer.updateRememberedValue(onFiberChange);
            }
            NumberField(fiberLabel, fiber, (CacheLookup) onFiberChange, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PairRestart(changedFlags, 16, goals, onGoalsChange);
        }
    }

    /**
     * Builds read and write permission launchers and a settings card. The card's content gets both
     * toggle states, both launchers, the view model, lastSync and the context. The result objects
     * differ only by the index 0 or 1 given to PermissionResultLambda along with the view model.
     */
    public static final void HealthSection(boolean healthEnabled, boolean writeEnabled, long lastSync,
            SettingsViewModel viewModel, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(1333502649);
        int dirty;
        // A slot is filled only where the caller gave no flags for it, as in StyledContainer.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changedBoolean(healthEnabled) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedBoolean(writeEnabled) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changedLong(lastSync) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composer.changedInstance(viewModel) ? 2048 : 1024;
        }
        // 1170 is 2 + 16 + 128 + 1024, the pattern where all four slots were reported unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The read and write contracts are separate objects, built with identical arguments
            // each time the body runs.
            PermissionContract readContract = new PermissionContract("com.google.android.apps.healthdata", 1);
            boolean readChanged = composer.changedInstance(viewModel);
            Object onReadResult = composer.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            if (readChanged || onReadResult == empty) {
                onReadResult = new PermissionResultLambda(viewModel, 0);
                composer.updateRememberedValue(onReadResult);
            }
            ManagedActivityResultLauncher readLauncher = KotlinIntrinsics.rememberLauncher(readContract, (CacheLookup) onReadResult,
                    composer, 0);
            PermissionContract writeContract = new PermissionContract("com.google.android.apps.healthdata", 1);
            boolean writeChanged = composer.changedInstance(viewModel);
            Object onWriteResult = composer.rememberedValue();
            if (writeChanged || onWriteResult == empty) {
                onWriteResult = new PermissionResultLambda(viewModel, 1);
                composer.updateRememberedValue(onWriteResult);
            }
            ManagedActivityResultLauncher writeLauncher = KotlinIntrinsics.rememberLauncher(writeContract,
                    (CacheLookup) onWriteResult, composer, 0);
            SettingsCard(StringResources.stringResource(R.string.settings_section_health, composer),
                    ComposeFunctions.composableLambda(1972886800, new HealthContentLambda(healthEnabled, readLauncher,
                            viewModel, writeEnabled, writeLauncher, lastSync, context), composer),
                    composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new HealthRestart(healthEnabled, writeEnabled, lastSync, viewModel, changedFlags);
        }
    }

    /**
     * Starts a builder from the default JSON config, lets configure change it, and builds a
     * JsonFormat with the default module. Only encodeDefaults, ignoreUnknownKeys, isLenient,
     * useArrayPolymorphism, explicitNulls and allowStructuredMapKeys are read back from the
     * builder. prettyPrint, the indent, the class discriminator and its mode, coerceInputValues
     * and allowTrailingComma come from the default config.
     */
    public static JsonFormat buildJson(CacheLookup configure) {
        JsonFormatDefault defaults = JsonFormatDefault.INSTANCE;
        JsonFormatBuilder builder = new JsonFormatBuilder();
        JsonFormatConfig config = defaults.config;
        builder.encodeDefaults = config.encodeDefaults;
        boolean prettyPrint = config.prettyPrint;
        builder.ignoreUnknownKeys = config.ignoreUnknownKeys;
        builder.isLenient = config.isLenient;
        String indent = config.prettyPrintIndent;
        String discriminator = config.classDiscriminator;
        DiscriminatorMode discriminatorMode = config.discriminatorMode;
        boolean coerceInputValues = config.coerceInputValues;
        builder.useArrayPolymorphism = config.useArrayPolymorphism;
        builder.explicitNulls = config.explicitNulls;
        builder.allowStructuredMapKeys = config.allowStructuredMapKeys;
        SerialModule module = defaults.module;
        boolean allowTrailingComma = config.allowTrailingComma;
        configure.invoke(builder);
        // The check uses the default config's indent, captured before configure ran. Anything
        // other than four spaces goes to illegalArgument with a message, and null is returned
        // after that call.
        if (indent.equals("    ")) {
            JsonFormatConfig result = new JsonFormatConfig(builder.encodeDefaults, builder.ignoreUnknownKeys,
                    builder.isLenient, builder.allowStructuredMapKeys, prettyPrint, indent, discriminator,
                    builder.explicitNulls, coerceInputValues, builder.useArrayPolymorphism, discriminatorMode,
                    allowTrailingComma);
            // A null default module fails in requireNonNull with a NullPointerException.
            return new JsonFormat(result, Objects.requireNonNull(module));
        }
        SharedLambda.illegalArgument("Indent should not be specified when default printing mode is used");
        return null;
    }

    /**
     * Draws a clickable, full-width row with a radio button and a column that holds the label and
     * the caller's description content. Clicking the row or the button both call onClick.
     */
    public static final void RadioOption(String label, boolean selected, ActionCallback onClick,
            Function2 description, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(1130908756);
        int dirty = changedFlags | (composer.changed(label) ? 4 : 2) | (composer.changedBoolean(selected) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Modifier rowModifier = DefaultColors.clickable(
                    ModifierFactory.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), false, null, onClick, 15);
            MeasurePolicy rowPolicy = HorizontalLayouts.rowMeasurePolicy(
                    new SpacedArrangement(4.0F, new SharedLambda(7)), Alignments.rowAlignment, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier materializedRow = ModifierHelper.materialize(composer, rowModifier);
            NodeFactory factory = ComposeNodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeNodeOps.setMeasurePolicy;
            NodeUpdater.set(setPolicy, composer, rowPolicy);
            NodeSetter setLocals = ComposeNodeOps.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKey = ComposeNodeOps.setCompositeKey;
            NodeUpdater.set(setKey, composer, boxedKeyHash);
            KeySetter applyKey = ComposeNodeOps.applyKeyHash;
            NodeUpdater.apply(composer, applyKey);
            NodeSetter setModifier = ComposeNodeOps.setModifier;
            NodeUpdater.set(setModifier, composer, materializedRow);
            // dirty >> 3 & 0x7e moves the slots of selected and onClick (bits 4 to 9) into the
            // radio button's first two slots (bits 1 to 6).
            WidgetHelpers.radioButton(selected, onClick, null, false, null, composer, dirty >> 3 & 0x7e);
            // The text column takes the row's leftover width through weight 1 and is padded away
            // from the radio button.
            Modifier textModifier = KotlinIntrinsics.padding(new WeightModifier(1.0F, true), 0.0F, 12.0F, 0.0F,
                    8.0F, 5);
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(
                    new SpacedArrangement(2.0F, new SharedLambda(7)), Alignments.columnStart, composer, 6);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentLocals();
            Modifier materializedColumn = ModifierHelper.materialize(composer, textModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, columnLocals);
            ComposeSupport.updateCompositeKey(columnKeyHash, composer, setKey, composer, applyKey);
            NodeUpdater.set(setModifier, composer, materializedColumn);
            // dirty & 0xe forwards label's own slot as the text's first slot, so unchanged labels
            // need no new comparison.
            TextHelper.showText(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((AppTypography) composer.consume(LocalAppTypography.local)).optionStyle, composer, dirty & 0xe, 0,
                    131070);
            // The description is invoked inside the column with flags 6, so it lays out under the
            // label.
            description.invoke(composer, 6);
            // The two group ends close the column node and then the row node.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new MultiLambda(label, selected, onClick, description, changedFlags, 3);
        }
    }

    /**
     * An outlined, full-width text field showing an integer under label. Edits go through a
     * ResultLambda that wraps onValueChange.
     */
    public static final void NumberField(String label, int value, CacheLookup onValueChange, UiComposer composer,
            int changedFlags) {
        composer.startRestartGroup(-810415922);
        int dirty = changedFlags | (composer.changed(label) ? 4 : 2) | (composer.changedInt(value) ? 32 : 16)
                | (composer.changedInstance(onValueChange) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The field's text is String.valueOf(value) on every run, so what it shows always
            // follows the value passed in. For example, 0 shows as "0".
            String text = String.valueOf(value);
            KeyboardSpec keyboard = new KeyboardSpec(3, 123);
            Modifier fieldModifier = ModifierFactory.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
            // The change object is rebuilt when onValueChange's slot reads 256 under 0x380.
            int invalid = (dirty & 0x380) != 256 ? 0 : 1;
            Object onChange = composer.rememberedValue();
            if (invalid != 0 || onChange == ComposerCompanion.EMPTY) {
                onChange = new ResultLambda(onValueChange, 5);
                composer.updateRememberedValue(onChange);
            }
            TextFields.outlinedTextField(text, (CacheLookup) onChange, fieldModifier, false, null,
                    ComposeFunctions.composableLambda(1638866292, new LabelLambda(label, 6, (byte) 0), composer), null,
                    null, keyboard, null, false, 0, 0, null, null, composer, 1573248, 196608, 8355768);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new NumberFieldRestart(label, value, onValueChange, changedFlags, 10);
        }
    }

    /**
     * Wraps a title and content in a full-width card. Only title is compared; content's slot comes
     * solely from the caller's flags before content is handed on through ContentLambda.
     */
    public static final void SettingsCard(String title, Function2 content, UiComposer composer,
            int changedFlags) {
        composer.startRestartGroup(-511534524);
        int dirty = (composer.changed(title) ? 4 : 2) | changedFlags;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Cards.card(ModifierFactory.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), null, null, null,
                    ComposeFunctions.composableLambda(742943359, new ContentLambda(7, title, content), composer),
                    composer, 24582, 14);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PairRestart(changedFlags, 18, title, content);
        }
    }

    /**
     * Resolves the settings view model, waits for a non-null settings value, then shows a
     * scrolling column of titled cards followed by a footer. A health card appears only when the
     * view model reports health available. A message host sits at the bottom end of the enclosing
     * box and is fed by a launched effect keyed on the current message.
     */
    public static final void SettingsScreen(SettingsViewModel viewModel, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(-372297921);
        int dirty = changedFlags | 2;
        SettingsViewModel finalViewModel;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.startDefaults();
            SettingsViewModel resolvedViewModel;
            if ((changedFlags & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedViewModel = viewModel;
            } else {
                ViewModelStoreOwner owner = OwnerLocals.currentOwner(composer);
                if (owner == null) {
                    SharedLambda.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelFactory factory = createViewModelFactory(owner, composer);
                CreationExtras extras = owner instanceof BaseActivity ? ((BaseActivity) owner).defaultExtras()
                        : EmptyExtras.EMPTY;
                resolvedViewModel = (SettingsViewModel) StateFactory.resolveViewModel(
                        ClassRefs.kotlinClass(SettingsViewModel.class), owner, factory, extras, composer);
            }
            composer.endDefaults();
            State settingsState = ModifierHelper.collectAsState(resolvedViewModel.settings, composer);
            State aiState = ModifierHelper.collectAsState(resolvedViewModel.aiState, composer);
            State messageState = ModifierHelper.collectAsState(resolvedViewModel.message, composer);
            State backupState = ModifierHelper.collectAsState(resolvedViewModel.backupState, composer);
            // The message host state is remembered once and shared by the effect and the host at
            // the end.
            Object hostState = composer.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            if (hostState == empty) {
                hostState = new MessageHostState();
                composer.updateRememberedValue(hostState);
            }
            MessageHostState messageHost = (MessageHostState) hostState;
            AppSettings settingsValue = (AppSettings) settingsState.getValue();
            // Until settings arrive nothing is drawn. The restart group is closed early and the
            // scope still gets a SettingsRestart, so a later value can draw the screen.
            if (settingsValue == null) {
                ScopeUpdate scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = new SettingsRestart(resolvedViewModel, changedFlags, 0);
                    return;
                }
                return;
            }
            String message = (String) messageState.getValue();
            // The effect is rebuilt when the message state object or the view model changes.
            // Launching it keyed on message restarts it for each new message text.
            boolean messageInvalid = composer.changed(messageState) | composer.changedInstance(resolvedViewModel);
            Object messageEffect = composer.rememberedValue();
            if (messageInvalid || messageEffect == empty) {
                MessageEffect effect = new MessageEffect(messageState, messageHost, resolvedViewModel, null, 20);
                composer.updateRememberedValue(effect);
                messageEffect = effect;
            }
            EffectHelpers.launchedEffect((SuspendCallback) messageEffect, composer, message);
            // The outer box fills the available space and aligns children top-start. The column
            // and the message host are its two children.
            Modifier fillAll = ModifierFactory.FILL_ALL;
            MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.boxTopStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier boxModifier = ModifierHelper.materialize(composer, fillAll);
            NodeFactory factory = ComposeNodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeNodeOps.setMeasurePolicy;
            NodeUpdater.set(setPolicy, composer, boxPolicy);
            NodeSetter setLocals = ComposeNodeOps.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKey = ComposeNodeOps.setCompositeKey;
            NodeUpdater.set(setKey, composer, boxedKeyHash);
            KeySetter applyKey = ComposeNodeOps.applyKeyHash;
            NodeUpdater.apply(composer, applyKey);
            NodeSetter setModifier = ComposeNodeOps.setModifier;
            NodeUpdater.set(setModifier, composer, boxModifier);
            // The column gets 16 padding on every side inside the full-size box, and it scrolls
            // vertically with a remembered scroll state.
            Modifier scrollModifier = ComposeFunctions.verticalScroll(KotlinIntrinsics.paddingAll(fillAll, 16.0F),
                    ComposeFunctions.rememberScroll(composer));
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(
                    new SpacedArrangement(16.0F, new SharedLambda(7)), Alignments.columnStart, composer, 6);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.currentLocals();
            Modifier columnModifier = ModifierHelper.materialize(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, columnLocals);
            ComposeSupport.updateCompositeKey(columnKeyHash, composer, setKey, composer, applyKey);
            NodeUpdater.set(setModifier, composer, columnModifier);
            String title = StringResources.stringResource(R.string.settings_title, composer);
            CompositionLocal typographyLocal = LocalAppTypography.local;
            TextHelper.showText(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((AppTypography) composer.consume(typographyLocal)).screenTitleStyle, composer, 0, 0, 131070);
            AppSettings settings = settingsValue;
            finalViewModel = resolvedViewModel;
            // SettingsScreenContent and SettingsStateSectionLambda pick their section by the
            // trailing index. The state-based ones also get aiState or backupState, so those
            // sections read that state themselves.
            SettingsCard(StringResources.stringResource(R.string.fasting_title, composer),
                    ComposeFunctions.composableLambda(1158564356,
                            new SettingsScreenContent(settings, finalViewModel, 0), composer),
                    composer, 48);
            SettingsCard(StringResources.stringResource(R.string.settings_section_ai, composer),
                    ComposeFunctions.composableLambda(1898995195,
                            new SettingsStateSectionLambda(settings, finalViewModel, aiState, 0), composer),
                    composer, 48);
            SettingsCard(StringResources.stringResource(R.string.settings_section_goals, composer),
                    ComposeFunctions.composableLambda(-106495684,
                            new SettingsScreenContent(settings, finalViewModel, 1), composer),
                    composer, 48);
            SettingsCard(StringResources.stringResource(R.string.settings_section_data, composer),
                    ComposeFunctions.composableLambda(-2111986563,
                            new SettingsStateSectionLambda(settings, finalViewModel, backupState, 1), composer),
                    composer, 48);
            SettingsCard(StringResources.stringResource(R.string.nav_weight, composer),
                    ComposeFunctions.composableLambda(177489854,
                            new SettingsScreenContent(settings, finalViewModel, 2), composer),
                    composer, 48);
            // HealthSection receives flags 0, so it compares all four of its arguments itself.
            if (finalViewModel.healthAvailable) {
                composer.startReplaceGroup(-1056341621);
                HealthSection(settings.healthEnabled, settings.healthWriteEnabled, settings.healthLastSync,
                        finalViewModel, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1056222457);
                composer.endGroup(false);
            }
            SettingsCard(StringResources.stringResource(R.string.settings_section_tabs, composer),
                    ComposeFunctions.composableLambda(-1828001025,
                            new SettingsScreenContent(settings, finalViewModel, 3), composer),
                    composer, 48);
            SettingsCard(StringResources.stringResource(R.string.settings_section_about, composer),
                    DefaultColors.aboutContent, composer, 48);
            String footer = StringResources.stringResource(R.string.settings_gpl_footer, composer);
            androidx.compose.ui.text.TextStyle footerStyle = ((AppTypography) composer.consume(typographyLocal)).captionStyle;
            long footerColor = ((AppColors) composer.consume(LocalAppColors.local)).mutedText;
            Alignment.Horizontal footerAlign = Alignments.footerAlignment;
            TextHelper.showText(footer, new AlignModifier(footerAlign), footerColor, 0L, null, 0L, null, 0L, 0, false,
                    0, 0, footerStyle, composer, 0, 0, 131064);
            // This closes the column before the message host, so the host becomes a sibling of the
            // column in the box and can be aligned to the box's bottom end.
            composer.endGroup(true);
            Alignment hostAlign = Alignments.bottomEnd;
            MessageHosts.messageHost(messageHost,
                    KotlinIntrinsics.paddingAll(Alignments.align(ModifierCompanion.INSTANCE, hostAlign), 16.0F), null,
                    composer, 6);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            finalViewModel = viewModel;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SettingsRestart(finalViewModel, changedFlags, 1);
        }
    }

    /**
     * A smaller action card. It limits the size using a token and 40, resolves shape, content
     * color and elevation defaults, and forwards to StyledContainer. containerColor is never
     * replaced; when defaults are recomputed, contentColor is derived from it and modifier becomes
     * the empty modifier.
     */
    public static final void CompactActionCard(ActionCallback onClick, Modifier modifier, ShapeSpec shape,
            long containerColor, long contentColor, BorderSpec elevation, ComposableContent content,
            UiComposer composer, int changedFlags) {
        composer.startRestartGroup(26608441);
        // onClick and containerColor are compared with the previous composition. 0xb0 and 0x192000
        // are fixed flags for the remaining slots.
        int dirty = changedFlags | (composer.changedInstance(onClick) ? 4 : 2) | 0xb0
                | (composer.changedLong(containerColor) ? 2048 : 1024) | 0x192000;
        ShapeSpec resolvedShape;
        BorderSpec resolvedElevation;
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            composer.startDefaults();
            int defaultsDirty;
            if ((changedFlags & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                // ~0x7e380 clears the flags of shape, contentColor and elevation (bits 7 to 9 and
                // 13 to 18) before they are forwarded.
                defaultsDirty = dirty & ~0x7e380;
                resolvedShape = shape;
                resolvedElevation = elevation;
            } else {
                resolvedShape = ShapeTokens.shapeFor(SmallFabTokens.shapeToken, composer);
                contentColor = LocalAppColors.matchingContentColor(containerColor, composer);
                float restingElevation = KotlinIntrinsics.elevationRest;
                float pressedElevation = KotlinIntrinsics.elevationPressed;
                float focusedElevation = KotlinIntrinsics.elevationFocused;
                float hoveredElevation = KotlinIntrinsics.elevationHovered;
                resolvedElevation = new BorderSpec(restingElevation, pressedElevation, focusedElevation,
                        hoveredElevation);
                defaultsDirty = dirty & ~0x7e380;
                modifier = ModifierCompanion.INSTANCE;
            }
            composer.endDefaults();
            // & 0x1ffff8e keeps the slots StyledContainer reads but drops bit 0 and modifier's
            // slot (0x70), since the modifier passed on is a new sizeIn chain.
            StyledContainer(onClick, ModifierFactory.sizeIn(modifier, SmallFabTokens.sizeToken, 40.0F, 0.0F, 12),
                    resolvedShape, containerColor, contentColor, resolvedElevation, content, composer,
                    defaultsDirty & 0x1ffff8e);
        } else {
            composer.skipToGroupEnd();
            resolvedShape = shape;
            resolvedElevation = elevation;
        }
        Modifier finalModifier = modifier;
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CompactActionRestart(onClick, finalModifier, resolvedShape, containerColor,
                    contentColor, resolvedElevation, content, changedFlags);
        }
    }

    /**
     * A full-width row with the label on the left, taking the spare width, and a switch on the
     * right that is wired straight to onCheckedChange.
     */
    public static final void ToggleRow(String label, boolean checked, CacheLookup onCheckedChange,
            UiComposer composer, int changedFlags) {
        composer.startRestartGroup(1653281163);
        int dirty = changedFlags | (composer.changed(label) ? 4 : 2) | (composer.changedBoolean(checked) ? 32 : 16)
                | (composer.changedInstance(onCheckedChange) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier rowModifier = ModifierFactory.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
            Alignment.Vertical rowAlign = Alignments.toggleRowAlignment;
            MeasurePolicy rowPolicy = HorizontalLayouts.rowMeasurePolicy(Arrangements.spaceBetween, rowAlign,
                    composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier materializedRow = ModifierHelper.materialize(composer, rowModifier);
            NodeFactory factory = ComposeNodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeNodeOps.setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(ComposeNodeOps.setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(ComposeNodeOps.setCompositeKey, composer, boxedKeyHash);
            NodeUpdater.apply(composer, ComposeNodeOps.applyKeyHash);
            NodeUpdater.set(ComposeNodeOps.setModifier, composer, materializedRow);
            androidx.compose.ui.text.TextStyle labelStyle = ((AppTypography) composer.consume(LocalAppTypography.local)).optionStyle;
            TextHelper.showText(label, new WeightModifier(1.0F, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    labelStyle, composer, dirty & 0xe, 0, 131068);
            // dirty >> 3 & 0x7e moves the slots of checked and onCheckedChange into the switch's
            // first two slots.
            Switches.switchControl(checked, onCheckedChange, null, false, null, composer, dirty >> 3 & 0x7e);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ToggleRestart(label, checked, onCheckedChange, changedFlags);
        }
    }

    /**
     * Shows a scrolling row of day chips, one per entry of WeekDays.ALL, and a row with hour and
     * minute fields. Each edit calls onChange through a remembered object that captures the values
     * that control does not edit.
     */
    public static final void DayTimePicker(int selectedDay, int hour, int minute, TimeCallback onChange,
            UiComposer composer, int changedFlags) {
        Alignment.Vertical rowAlign = Alignments.rowAlignment;
        composer.startRestartGroup(59564991);
        int dirty = changedFlags | (composer.changedInt(selectedDay) ? 4 : 2) | (composer.changedInt(hour) ? 32 : 16)
                | (composer.changedInt(minute) ? 256 : 128) | (composer.changedInstance(onChange) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // Day names use the configuration's locale, so they follow the device language.
            Locale locale = ((Configuration) composer.consume(LocalValues.localLocale)).locale;
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(
                    new SpacedArrangement(8.0F, new SharedLambda(7)), Alignments.columnStart, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocals();
            Modifier modifierBase = ModifierCompanion.INSTANCE;
            Modifier columnModifier = ModifierHelper.materialize(composer, modifierBase);
            NodeFactory factory = ComposeNodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeNodeOps.setMeasurePolicy;
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = ComposeNodeOps.setLocals;
            NodeUpdater.set(setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKey = ComposeNodeOps.setCompositeKey;
            NodeUpdater.set(setKey, composer, boxedKeyHash);
            KeySetter applyKey = ComposeNodeOps.applyKeyHash;
            NodeUpdater.apply(composer, applyKey);
            NodeSetter setModifier = ComposeNodeOps.setModifier;
            NodeUpdater.set(setModifier, composer, columnModifier);
            TextHelper.showText(StringResources.stringResource(R.string.settings_day, composer), null, 0L, 0L, null,
                    0L, null, 0L, 0, false, 0, 0,
                    ((AppTypography) composer.consume(LocalAppTypography.local)).bodyStyle, composer, 0, 0, 131070);
            MeasurePolicy dayRowPolicy = HorizontalLayouts.rowMeasurePolicy(
                    new SpacedArrangement(4.0F, new SharedLambda(7)), rowAlign, composer, 6);
            int dayRowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap dayRowLocals = composer.currentLocals();
            Modifier dayRowModifier = ModifierHelper.materialize(composer,
                    ComposeFunctions.horizontalScroll(modifierBase, composer));
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, dayRowPolicy);
            NodeUpdater.set(setLocals, composer, dayRowLocals);
            ComposeSupport.updateCompositeKey(dayRowKeyHash, composer, setKey, composer, applyKey);
            NodeUpdater.set(setModifier, composer, dayRowModifier);
            composer.startReplaceGroup(2040326810);
            EnumEntriesList weekDays = WeekDays.ALL;
            IndexedIterator dayIterator = new IndexedIterator(0, weekDays);
            Object empty;
            while (true) {
                boolean hasNext = dayIterator.hasNext();
                empty = ComposerCompanion.EMPTY;
                if (!hasNext) {
                    break;
                }
                DayOfWeek day = (DayOfWeek) dayIterator.next();
                // getValue numbers days from 1 for Monday to 7 for Sunday, and selectedDay is
                // compared with that. A selectedDay outside 1 to 7 selects no chip.
                int dayValue = day.getValue();
                String dayName = day.getDisplayName(TextStyle.SHORT, locale);
                boolean selected = selectedDay == dayValue;
                // A day's click object captures dayValue, hour and minute. It is rebuilt when
                // onChange (2048 under 0x1c00), hour (32) or minute (256) changes.
                // changedInt(dayValue) is read on every pass through the non-short-circuit |.
                boolean invalid = (dirty & 0x1c00) == 2048 | composer.changedInt(dayValue) | (dirty & 0x70) == 32
                        | (dirty & 0x380) == 256;
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == empty) {
                    onClick = new DayPickLambda(onChange, dayValue, hour, minute);
                    composer.updateRememberedValue(onClick);
                }
                ChipRow.chip(selected, (ActionCallback) onClick,
                        ComposeFunctions.composableLambda(-1775306084, new LabelLambda(dayName, 5, (byte) 0), composer),
                        null, false, null, null, null, null, composer, 384);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            MeasurePolicy timeRowPolicy = HorizontalLayouts.rowMeasurePolicy(
                    new SpacedArrangement(8.0F, new SharedLambda(7)), rowAlign, composer, 6);
            int timeRowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap timeRowLocals = composer.currentLocals();
            Modifier timeRowModifier = ModifierHelper.materialize(composer, modifierBase);
            NodeFactory timeRowFactory = ComposeNodeOps.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(timeRowFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeNodeOps.setMeasurePolicy, composer, timeRowPolicy);
            NodeUpdater.set(ComposeNodeOps.setLocals, composer, timeRowLocals);
            Integer boxedTimeRowKeyHash = timeRowKeyHash;
            NodeUpdater.set(ComposeNodeOps.setCompositeKey, composer, boxedTimeRowKeyHash);
            NodeUpdater.apply(composer, ComposeNodeOps.applyKeyHash);
            NodeUpdater.set(ComposeNodeOps.setModifier, composer, timeRowModifier);
            String hourText = String.valueOf(hour);
            KeyboardSpec hourKeyboard = new KeyboardSpec(3, 123);
            WeightModifier hourWeight = new WeightModifier(1.0F, true);
            int callbackBits = dirty & 0x1c00;
            int dayBits = dirty & 0xe;
            // The hour field's object captures selectedDay and minute, so only those slots and
            // onChange's slot are checked. A change in hour alone needs no rebuild.
            int hourInvalid = (callbackBits == 2048 ? 1 : 0) | (dayBits == 4 ? 1 : 0)
                    | ((dirty & 0x380) == 256 ? 1 : 0);
            Object onHourChange = composer.rememberedValue();
            if (hourInvalid != 0 || onHourChange == empty) {
                onHourChange = new TimeFieldLambda(onChange, selectedDay, minute, 0);
                composer.updateRememberedValue(onHourChange);
            }
            TextFields.outlinedTextField(hourText, (CacheLookup) onHourChange, hourWeight, false, null,
                    DefaultColors.hourLabel, null, null, hourKeyboard, null, false, 0, 0, null, null, composer, 1572864,
                    196608, 8355768);
            // Minutes are padded to two characters by padStart, while the hour text is shown
            // unpadded.
            String minuteText = StringUtils.padStart(String.valueOf(minute), 2);
            KeyboardSpec minuteKeyboard = new KeyboardSpec(3, 123);
            WeightModifier minuteWeight = new WeightModifier(1.0F, true);
            int minuteInvalid = (dayBits == 4 ? 1 : 0) | (callbackBits == 2048 ? 1 : 0)
                    | ((dirty & 0x70) == 32 ? 1 : 0);
            Object onMinuteChange = composer.rememberedValue();
            if (minuteInvalid != 0 || onMinuteChange == empty) {
                onMinuteChange = new TimeFieldLambda(onChange, selectedDay, hour, 1);
                composer.updateRememberedValue(onMinuteChange);
            }
            TextFields.outlinedTextField(minuteText, (CacheLookup) onMinuteChange, minuteWeight, false, null,
                    DefaultColors.minuteLabel, null, null, minuteKeyboard, null, false, 0, 0, null, null, composer,
                    1572864, 196608, 8355768);
            // Closes the time row node and then the outer column node.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DayTimeRestart(selectedDay, hour, minute, onChange, changedFlags);
        }
    }

    /**
     * Runs block inside a database transaction and returns its result or a coroutine suspension
     * value.
     */
    public static final Object runInTransaction(AppDatabaseBase database, CacheLookup block,
            Continuation continuation) {
        // An open, writable database that is already in a transaction runs block directly, without
        // going through transactionCoroutine.
        if (database.isOpen() && database.isWritable() && database.inTransaction()) {
            return block.invoke(continuation);
        }
        // Inside a transaction's coroutine (its context holds the transaction key) the block also
        // runs directly; any other caller's work goes through transactionCoroutine.
        if (continuation.getContext().get(ContextKeys.TRANSACTION_KEY) != null) {
            return block.invoke(continuation);
        }
        return transactionCoroutine(database, block, continuation);
    }

    /**
     * Registers a destination for route whose content is the given composable. The composable
     * navigator is looked up by class in the builder's providers, and the built destination is
     * appended to builder.destinations.
     */
    public static void addComposable(NavBuilder builder, String route, ComposableContent content) {
        NavProviders providers = builder.providers;
        ComposableNavigator navigator = (ComposableNavigator) providers
                .navigator(ClassRefs.kotlinClass(ComposableNavigator.class));
        DestinationBuilder destination = new DestinationBuilder(navigator, route, content);
        builder.destinations.add(destination.build());
    }

    /**
     * All four edges are inclusive. With left 0, right 10, top 0 and bottom 5, the point (10, 5)
     * is inside while (10.01, 5) is not.
     */
    public static final boolean containsPoint(FloatRect rect, float x, float y) {
        float left = rect.left;
        if (x <= rect.right && left <= x) {
            float top = rect.top;
            if (y <= rect.bottom && top <= y) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns a camera frame into a Bitmap according to its format code. Format 1 is copied into an
     * ARGB_8888 bitmap of the frame's size, format 35 goes to
     * ImageProcessingUtil.convertYUVToBitmap, and the codes isJpegFormat accepts are decoded from
     * the first plane with BitmapFactory. Any other format throws IllegalArgumentException.
     */
    public static Bitmap imageToBitmap(CameraFrame frame) {
        int format = frame.getFormat();
        if (format != 1) {
            if (format != 35) {
                if (format != 256 && format != 4101) {
                    throw new IllegalArgumentException("Incorrect image format of the input image proxy: "
                            + frame.getFormat()
                            + ", only ImageFormat.YUV_420_888 and PixelFormat.RGBA_8888 are supported");
                }
                // After the check above, the format here is 256 or 4101, and isJpegFormat accepts
                // both.
                if (isJpegFormat(frame.getFormat())) {
                    ByteBuffer buffer = frame.getPlanes()[0].getBuffer();
                    // The whole capacity is read after rewinding, so bytes before the buffer's
                    // current position are included.
                    int capacity = buffer.capacity();
                    byte[] bytes = new byte[capacity];
                    ((Buffer) buffer).rewind();
                    buffer.get(bytes);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, capacity, null);
                    // decodeByteArray returns null for bytes it cannot decode, and that case goes
                    // to Failures.fail with a message.
                    if (bitmap != null) {
                        return bitmap;
                    }
                    Failures.fail("Decode jpeg byte array failed");
                    return null;
                }
                Failures.failWithCode("Incorrect image format of the input image proxy: ", frame.getFormat());
                return null;
            }
            return ImageProcessingUtil.convertYUVToBitmap(frame);
        }
        // The bitmap takes the frame's size. The plane is rewound so the copy starts at its first
        // byte, and the plane's row stride is passed along with it.
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        ((Buffer) frame.getPlanes()[0].getBuffer()).rewind();
        ImageProcessingUtil.copyByteBufferToBitmap(bitmap, frame.getPlanes()[0].getBuffer(),
                frame.getPlanes()[0].getRowStride());
        return bitmap;
    }

    /**
     * Builds the injecting view-model factory for owner, or returns null when owner provides no
     * default factory. The owner's default factory becomes the delegate of an
     * InjectingViewModelFactory whose keys and component builder come from the activity entry
     * point found through the current context.
     */
    public static final ViewModelFactory createViewModelFactory(ViewModelStoreOwner owner, UiComposer composer) {
        // Both branches open and close a replace group with distinct keys, so callers see the same
        // group structure whichever way this goes.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            composer.startReplaceGroup(-1968186822);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            ViewModelFactory delegate = new ViewModelFactory(
                    ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory());
            // ContextWrapper layers are unwrapped until one is a ComponentOwner. Reaching a context
            // that is not a wrapper without finding one fails with that context in the message.
            while (context instanceof ContextWrapper) {
                if (context instanceof ComponentOwner) {
                    ActivityEntryPoint entryPoint = (ActivityEntryPoint) EntryPointAccess.get(context,
                            ActivityEntryPoint.class);
                    ActivityComponentImpl entryPointImpl = (ActivityComponentImpl) entryPoint;
                    ViewModelFactory factory = new InjectingViewModelFactory(entryPointImpl.viewModelKeys(), delegate,
                            new ViewModelComponentBuilder(entryPointImpl.singletonComponent, entryPointImpl.retainedComponent));
                    composer.endGroup(false);
                    return factory;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            Failures.failWithValue(context,
                    "Expected an activity context for creating a HiltViewModelFactory but instead found: ");
            return null;
        }
        composer.startReplaceGroup(-1968008324);
        composer.endGroup(false);
        return null;
    }

    // Returns the first index in [start, end) whose character is a delimiter (or, when invert is set, not one).
    public static int findDelimiter(String input, int start, int end, boolean invert) {
        for (; start < end; start++) {
            char c = input.charAt(start);
            // The set tested here is: control characters other than tab, DEL and anything above
            // it, digits, ASCII letters and ':'. With invert false the first index inside that set
            // is returned; with invert true, the first index outside it.
            if ((c < ' ' && c != '\t' || c >= '\u007f' || '0' <= c && c < ':' || 'a' <= c && c < '{'
                    || 'A' <= c && c < '[' || c == ':') == !invert) {
                return start;
            }
        }
        return end;
    }

    /**
     * Removes a directory's contents depth first, then the directory itself. Returns false when a
     * directory cannot be listed, when any nested call reported false, or when a delete fails.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null) {
                return false;
            }
            boolean success = true;
            for (File child : children) {
                // A failed child does not stop the loop. The remaining children are still tried,
                // and the result only records that one of them failed.
                if (deleteRecursively(child) && success) {
                    success = true;
                } else {
                    success = false;
                }
            }
            // The directory itself is deleted only when every child succeeded.
            return success && file.delete();
        }
        // For anything that is not a directory, false comes only when delete fails and the path
        // still exists, so a path that is already gone counts as deleted.
        return file.delete() || !file.exists();
    }

    /**
     * A node is visible unless its unmerged configuration holds the INVISIBLE key. The key's value
     * is never consulted.
     */
    public static final boolean isVisible(SemanticsNodeRef node) {
        SemanticsConfig config = node.unmergedConfig();
        SemanticsKey invisibleKey = SemanticsKeys.INVISIBLE;
        return !config.props.contains(invisibleKey);
    }

    // Depth of the outermost view in the first run of views carrying an equal tag, or Integer.MAX_VALUE when none carries it.
    public static final int tagDepth(View view, int tagId) {
        // Untagged views between tagged ones do not end the run. Example: depth 0 tagged T, parent
        // untagged, grandparent tagged T, great-grandparent tagged U. result becomes 0, then 2,
        // and U returns 2.
        int depth = 0;
        int result = Integer.MAX_VALUE;
        Object firstTag = null;
        while (view != null) {
            Object tag = view.getTag(tagId);
            if (tag != null) {
                if (firstTag == null) {
                    firstTag = tag;
                } else if (!tag.equals(firstTag)) {
                    return result;
                }
                result = depth;
            }
            depth++;
            // WidgetHelpers.parentOf supplies the parent, and the walk stops at the first parent
            // that is not a View.
            ViewParent parent = WidgetHelpers.parentOf(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return result;
    }

    // Walks up from the view to the one that should host the lifecycle and saved-state owners.
    public static final View findHostView(View view) {
        // A view that is not attached to a window is returned as it is.
        if (view.isAttachedToWindow()) {
            // targetDepth is the shallower of the two owner-tag depths. With neither tag, both
            // depths are Integer.MAX_VALUE and no level matches.
            int targetDepth = Math.min(tagDepth(view, R.id.view_tree_lifecycle_owner),
                    tagDepth(view, R.id.view_tree_saved_state_registry_owner));
            View previous = view;
            int depth = 0;
            View lastVisited = previous;
            View next;
            for (; view != null; view = next) {
                // At the target depth, the view itself is returned if its parent is a ViewGroup,
                // and otherwise the view one level below it.
                if (depth == targetDepth) {
                    if (!(view.getParent() instanceof ViewGroup)) {
                        return previous;
                    }
                    return view;
                }
                // The first view up the chain that holds a composition context is returned, even
                // if it lies below the target depth.
                if (getCompositionContext(view) != null) {
                    return view;
                }
                depth++;
                ViewParent parent = WidgetHelpers.parentOf(view);
                next = parent instanceof View ? (View) parent : null;
                lastVisited = previous;
                previous = view;
            }
            // Running off the top returns the child of the topmost view. Example: A inside B
            // inside root C, with no tags and no contexts, returns B; a lone view returns itself.
            return lastVisited;
        }
        return view;
    }

    /**
     * Unwraps ComponentOwner holders recursively until it reaches an object implementing
     * ComponentMarker, then casts that object to type. A holder that is neither throws
     * IllegalStateException naming its class, and a cast to an unrelated type throws
     * ClassCastException.
     */
    public static Object getComponent(Object holder, Class type) {
        if (holder instanceof ComponentMarker) {
            return type.cast(holder);
        }
        if (!(holder instanceof ComponentOwner)) {
            throw new IllegalStateException("Given component holder " + String.valueOf(holder.getClass())
                    + " does not implement " + String.valueOf(ComponentMarker.class) + " or "
                    + String.valueOf(ComponentOwner.class));
        }
        return getComponent(((ComponentOwner) holder).component(), type);
    }

    /**
     * Reads the context from the view's compose tag, which has to be a WeakReference. Any other
     * tag, a missing tag or a cleared reference gives null.
     */
    public static final CompositionContext getCompositionContext(View view) {
        Object tag = view.getTag(R.id.androidx_compose_ui_view_compose_view_context);
        Reference reference;
        if (tag instanceof WeakReference) {
            reference = (WeakReference) tag;
        } else {
            reference = null;
        }
        if (reference != null) {
            return (CompositionContext) reference.get();
        }
        return null;
    }

    /**
     * True when SELECTED is present and the role is missing or has a value other than 4. Otherwise
     * it is true exactly when TOGGLE_STATE is present.
     */
    public static final boolean hasToggleState(SemanticsNodeRef node) {
        SemanticsConfig config = node.config;
        SemanticsKey toggleKey = SemanticsKeys.TOGGLE_STATE;
        TriState toggle = (TriState) config.props.get(toggleKey);
        SemanticsProps props = node.config.props;
        RoleValue role = (RoleValue) props.get(SemanticsKeys.ROLE);
        boolean hasToggle = toggle != null;
        Object selected = props.get(SemanticsKeys.SELECTED);
        if ((Boolean) selected != null && (role == null || role.value != 4)) {
            return true;
        }
        return hasToggle;
    }

    /**
     * Builds the spoken state text for a node from its configuration. An explicit
     * STATE_DESCRIPTION wins. Otherwise toggle state, selection and progress may supply one, in
     * that order, each only while the description is still null. Nodes with editable text end up
     * with either the empty-state text or null.
     */
    public static final String stateDescription(SemanticsNodeRef node, Resources resources) {
        SemanticsConfig config = node.config;
        SemanticsConfig nodeConfig = node.config;
        SemanticsKey descriptionKey = SemanticsKeys.STATE_DESCRIPTION;
        Object description = config.props.get(descriptionKey);
        String emptyDescription = null;
        SemanticsProps props = nodeConfig.props;
        TriState toggle = (TriState) props.get(SemanticsKeys.TOGGLE_STATE);
        RoleValue role = (RoleValue) props.get(SemanticsKeys.ROLE);
        if (toggle != null) {
            // Ordinal 0 gives state_on and ordinal 1 gives state_off, both only for role value 2.
            // Ordinal 2 gives indeterminate for any role, and any other ordinal reaches
            // noWhenBranch.
            int ordinal = toggle.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        SharedLambda.noWhenBranch();
                        return null;
                    }
                    if (description == null) {
                        description = resources.getString(R.string.indeterminate);
                    }
                } else if (role != null && role.value == 2 && description == null) {
                    description = resources.getString(R.string.state_off);
                }
            } else if (role != null && role.value == 2 && description == null) {
                description = resources.getString(R.string.state_on);
            }
        }
        Boolean selected = (Boolean) props.get(SemanticsKeys.SELECTED);
        if (selected != null) {
            boolean isSelected = selected;
            // Selection text applies unless the role value is 4, and only when nothing earlier set
            // a description.
            if ((role == null || role.value != 4) && description == null) {
                if (isSelected) {
                    description = resources.getString(R.string.selected);
                } else {
                    description = resources.getString(R.string.not_selected);
                }
            }
        }
        ProgressInfo progress = (ProgressInfo) props.get(SemanticsKeys.PROGRESS);
        if (progress != null) {
            // INDETERMINATE is compared by identity, and it yields the in_progress text.
            if (progress != ProgressInfo.INDETERMINATE) {
                if (description == null) {
                    float upper = progress.range.upper;
                    float lower = progress.range.lower;
                    float fraction;
                    // fraction is current's place between lower and upper, or 0 when the range is
                    // empty, and is then clamped to [0, 1].
                    if (upper - lower == 0.0F) {
                        fraction = 0.0F;
                    } else {
                        fraction = (progress.current - lower) / (upper - lower);
                    }
                    if (fraction < 0.0F) {
                        fraction = 0.0F;
                    }
                    if (fraction > 1.0F) {
                        fraction = 1.0F;
                    }
                    // Example: lower 0, upper 200 and current 50 give fraction 0.25, which reads
                    // as 25 percent. Only an exact 0 or 1 gives 0 or 100. Anything in between is
                    // rounded and then held within 1 to 99, so 0.004 reads as 1 and 0.996 reads as
                    // 99.
                    description = resources.getString(R.string.template_percent,
                            Integer.valueOf(fraction == 0.0F ? 0 : fraction == 1.0F ? 100
                                    : RangeUtils.coerceIn(Math.round(fraction * 100.0F), 1, 99)));
                }
            } else if (description == null) {
                description = resources.getString(R.string.in_progress);
            }
        }
        SemanticsKey editableKey = SemanticsKeys.EDITABLE_TEXT;
        // With editable text present, whatever description was built above is replaced. It becomes
        // state_empty when the node has no content description, no text and no editable
        // characters, and null otherwise.
        if (props.contains(editableKey)) {
            // The properties checked come from a new SemanticsNodeRef over the same outer node,
            // layout node and config, built with the flag true.
            SemanticsProps mergedProps = new SemanticsNodeRef(node.outerNode, true, node.layoutNode, nodeConfig)
                    .unmergedConfig().props;
            Collection descriptions = (Collection) mergedProps.get(SemanticsKeys.CONTENT_DESCRIPTION);
            if (descriptions == null || descriptions.isEmpty()) {
                Collection texts = (Collection) mergedProps.get(SemanticsKeys.TEXT);
                if (texts == null || texts.isEmpty()) {
                    CharSequence editable = (CharSequence) mergedProps.get(editableKey);
                    if (editable == null || editable.length() == 0) {
                        emptyDescription = resources.getString(R.string.state_empty);
                    }
                }
            }
            description = emptyDescription;
        }
        return (String) description;
    }

    /**
     * Prefers the editable text. Without one it returns the first entry of TEXT, or null when TEXT
     * is absent or empty.
     */
    public static final AnnotatedText textOf(SemanticsNodeRef node) {
        SemanticsConfig config = node.config;
        SemanticsKey editableKey = SemanticsKeys.EDITABLE_TEXT;
        AnnotatedText firstText = null;
        AnnotatedText editableText = (AnnotatedText) config.props.get(editableKey);
        SemanticsConfig nodeConfig = node.config;
        Object textKey = SemanticsKeys.TEXT;
        List texts = (List) nodeConfig.props.get(textKey);
        if (texts != null) {
            firstText = (AnnotatedText) CollectionUtils.firstOrNull(texts);
        }
        if (editableText == null) {
            return firstText;
        }
        return editableText;
    }

    /**
     * Returns the layoutId from the child's parent data when that data is a LayoutIdData, and null
     * otherwise.
     */
    public static final Object layoutIdOf(LayoutChild child) {
        Object data = child.parentData();
        LayoutIdData idData;
        if (data instanceof LayoutIdData) {
            idData = (LayoutIdData) data;
        } else {
            idData = null;
        }
        if (idData != null) {
            return idData.layoutId;
        }
        return null;
    }

    // Reuses the continuation cached in a dispatched continuation when it can be claimed, else creates a new one.
    public static final CancellableCont claimCancellableContinuation(Continuation continuation) {
        // Anything that is not a DispatchedContinuationRef gets a fresh CancellableCont built with
        // 1.
        if (!(continuation instanceof DispatchedContinuationRef)) {
            return new CancellableCont(1, continuation);
        }
        DispatchedContinuationRef dispatched = (DispatchedContinuationRef) continuation;
        long offset = DispatchedContinuationRef.REUSABLE_OFFSET;
        Unsafe unsafe;
        CancellableCont result;
        CancellableCont claimed;
        claim: while (true) {
            unsafe = UnsafeAccess.UNSAFE;
            // The reusable field is read with volatile semantics on each pass. null is marked
            // REUSABLE_CLAIMED and nothing is reused. A CancellableCont is claimed by a
            // compare-and-swap to REUSABLE_CLAIMED. REUSABLE_CLAIMED or a Throwable sends the loop
            // round to read again, and any other value fails with an inconsistent-state message.
            Object state = unsafe.getObjectVolatile(dispatched, offset);
            result = null;
            MarkerSymbol reusableClaimed = ReusableMarkers.REUSABLE_CLAIMED;
            if (state == null) {
                unsafe.putObjectVolatile(dispatched, offset, reusableClaimed);
                claimed = null;
                break;
            }
            if (state instanceof CancellableCont) {
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    if (unsafe.compareAndSwapObject(dispatched, DispatchedContinuationRef.REUSABLE_OFFSET, state,
                            reusableClaimed)) {
                        claimed = (CancellableCont) state;
                        break claim;
                    }
                } while (unsafe.getObjectVolatile(dispatched, offset) == state);
                // If the swap lost, the inner loop retries while the field still holds the same
                // object. Once the field changes, the outer loop classifies the new value.
                continue;
            }
            if (state != reusableClaimed && !(state instanceof Throwable)) {
                Failures.failWithValue(state, "Inconsistent state ");
                return null;
            }
        }
        if (claimed != null) {
            long stateOffset = CancellableCont.STATE_OFFSET;
            Object claimedState = unsafe.getObjectVolatile(claimed, stateOffset);
            // A claimed continuation whose state is a completed state with a cancel cause is
            // released, and a new continuation is made instead. Otherwise its decision field gets
            // a fixed value and its state becomes ACTIVE before it is returned.
            if (claimedState instanceof CompletedState && ((CompletedState) claimedState).cancelCause != null) {
                claimed.releaseClaim();
            } else {
                unsafe.putIntVolatile(claimed, CancellableCont.DECISION_OFFSET, 536870911);
                unsafe.putObjectVolatile(claimed, stateOffset, ActiveState.ACTIVE);
                result = claimed;
            }
            if (result != null) {
                return result;
            }
        }
        // The new continuation here is built with 2, unlike the 1 used for a continuation that is
        // not dispatched.
        return new CancellableCont(2, continuation);
    }

    /**
     * True for exactly 256 and 4101, and imageToBitmap sends both codes to BitmapFactory.
     */
    public static boolean isJpegFormat(int format) {
        return format == 256 || format == 4101;
    }

    /**
     * A node is speakable when it is not hidden and either merges its descendants or is important
     * and has something to say: a first content description, text, a state description or a toggle
     * state. The && chain stops at the first of these it finds, so stateDescription and
     * hasToggleState run only when everything before them is empty.
     */
    public static final boolean isSpeakable(SemanticsNodeRef node, Resources resources) {
        SemanticsConfig config = node.config;
        SemanticsKey descriptionKey = SemanticsKeys.CONTENT_DESCRIPTION;
        List descriptions = (List) config.props.get(descriptionKey);
        int hasContent = (descriptions != null ? (String) CollectionUtils.firstOrNull(descriptions) : null) == null
                && textOf(node) == null && stateDescription(node, resources) == null && !hasToggleState(node) ? 0 : 1;
        return !AccessibilityChecks.isHidden(node)
                && (node.config.mergeDescendants || node.isImportant() && hasContent != 0);
    }

    /**
     * Appends a CallbackModifierElement holding callback after the existing modifier chain, so
     * earlier modifiers keep their place.
     */
    public static final Modifier withCallback(Modifier modifier, CacheLookup callback) {
        return modifier.then(new CallbackModifierElement(callback));
    }

    // Parses a date built from time, day, month and year tokens into UTC milliseconds.
    public static long parseDate(String input, int end) {
        // Tokens start at characters in findDelimiter's set (digits, letters, ':', control and
        // non-ASCII characters) and end at the first character outside that set.
        int position = findDelimiter(input, 0, end, false);
        Matcher matcher = CookieDates.TIME_PATTERN.matcher(input);
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        int tokenEnd;
        // Each token must match a pattern as a whole. Time, day of month, month and year are tried
        // in that order, each only while its field is still unset. The first match fills its
        // field, and later tokens of the same kind are passed over.
        for (; position < end; position = findDelimiter(input, tokenEnd, end, false)) {
            tokenEnd = findDelimiter(input, position + 1, end, true);
            matcher.region(position, tokenEnd);
            parse: {
                if (hour == -1 && matcher.usePattern(CookieDates.TIME_PATTERN).matches()) {
                    String hourText = matcher.group(1);
                    hour = Integer.parseInt(hourText);
                    String minuteText = matcher.group(2);
                    minute = Integer.parseInt(minuteText);
                    String secondText = matcher.group(3);
                    second = Integer.parseInt(secondText);
                } else if (dayOfMonth == -1 && matcher.usePattern(CookieDates.DAY_PATTERN).matches()) {
                    String dayText = matcher.group(1);
                    dayOfMonth = Integer.parseInt(dayText);
                } else {
                    if (month == -1) {
                        Pattern monthPattern = CookieDates.MONTH_PATTERN;
                        if (matcher.usePattern(monthPattern).matches()) {
                            String monthText = matcher.group(1);
                            Locale locale = Locale.US;
                            String lowered = monthText.toLowerCase(locale);
                            String patternText = monthPattern.pattern();
                            // The month number is the match's position inside the month pattern's
                            // own source text, divided by 4. The name is lowercased with Locale.US
                            // so the result does not depend on the default locale.
                            month = StringUtils.indexOf(patternText, lowered, 0, false, 6) / 4;
                            break parse;
                        }
                    }
                    if (year == -1 && matcher.usePattern(CookieDates.YEAR_PATTERN).matches()) {
                        String yearText = matcher.group(1);
                        year = Integer.parseInt(yearText);
                    }
                }
            }
            // tokenEnd++ steps past the character that ended the token. At the end of input it
            // moves past end, findDelimiter then returns end, and the loop stops.
            tokenEnd++;
        }
        // Two-digit years are expanded: 70 to 99 become 1970 to 1999, and 0 to 69 become 2000 to
        // 2069. For example, 95 gives 1995 and 23 gives 2023. This test runs first, so an expanded
        // year is not bumped a second time.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        // Every missing or out-of-range field goes to illegalArgument with the same message: a
        // year below 1601, no month, a day outside 1 to 31, an hour outside 0 to 23, or a minute
        // or second outside 0 to 59.
        if (year >= 1601) {
            if (month != -1) {
                if (1 <= dayOfMonth && dayOfMonth < 32) {
                    if (hour >= 0 && hour < 24) {
                        if (minute >= 0 && minute < 60) {
                            if (second >= 0 && second < 60) {
                                // The calendar is UTC and not lenient. A day that does not exist
                                // in its month, such as 31 in a 30-day month, is rejected when
                                // getTimeInMillis computes the result instead of rolling over into
                                // the next month.
                                Calendar calendar = new GregorianCalendar(TimeZones.UTC);
                                calendar.setLenient(false);
                                calendar.set(1, year);
                                // The calendar counts months from zero, hence month - 1.
                                calendar.set(2, month - 1);
                                calendar.set(5, dayOfMonth);
                                calendar.set(11, hour);
                                calendar.set(12, minute);
                                calendar.set(13, second);
                                calendar.set(14, 0);
                                return calendar.getTimeInMillis();
                            }
                            SharedLambda.illegalArgument("Failed requirement.");
                            return 0L;
                        }
                        SharedLambda.illegalArgument("Failed requirement.");
                        return 0L;
                    }
                    SharedLambda.illegalArgument("Failed requirement.");
                    return 0L;
                }
                SharedLambda.illegalArgument("Failed requirement.");
                return 0L;
            }
            SharedLambda.illegalArgument("Failed requirement.");
            return 0L;
        }
        SharedLambda.illegalArgument("Failed requirement.");
        return 0L;
    }

    /**
     * Rotates by degrees about the z axis around the point (0.5, 0.5), for coordinates in the unit
     * square. The three calls compose so that a point is moved to the centre, rotated and moved
     * back. With 90 degrees, (1, 0.5) becomes (0.5, 1).
     */
    public static void rotateAroundCenter(float[] matrix, float degrees) {
        Matrix.translateM(matrix, 0, 0.5F, 0.5F, 0.0F);
        Matrix.rotateM(matrix, 0, degrees, 0.0F, 0.0F, 1.0F);
        Matrix.translateM(matrix, 0, -0.5F, -0.5F, 0.0F);
    }

    /**
     * Mirrors y about 0.5, so y maps to 1 - y: for example, 0.2 becomes 0.8, and x is left
     * unchanged.
     */
    public static void flipVertically(float[] matrix) {
        Matrix.translateM(matrix, 0, 0.0F, 0.5F, 0.0F);
        Matrix.scaleM(matrix, 0, 1.0F, -1.0F, 1.0F);
        Matrix.translateM(matrix, 0, -0.0F, -0.5F, 0.0F);
    }

    /**
     * Integer.MAX_VALUE passes through unchanged, and any other result below zero becomes zero. So
     * 10 minus 3 gives 7, and 5 minus 8 gives 0.
     */
    public static final int subtractClamped(int value, int amount) {
        if (value == Integer.MAX_VALUE) {
            return value;
        }
        int difference = value - amount;
        return difference < 0 ? 0 : difference;
    }

    /**
     * Runs block through a TransactionBlock in one of two ways. If the coroutine context already
     * holds a transaction, it runs on that transaction's dispatcher via withContext. Otherwise it
     * is handed to a task on the database's transaction executor, while the caller waits on a
     * CancellableCont given to that task.
     */
    public static final Object transactionCoroutine(AppDatabaseBase database, CacheLookup block,
            Continuation continuation) {
        TransactionBlock transactionBlock = new TransactionBlock(block, null, 10);
        TransactionElement element = (TransactionElement) continuation.getContext().get(TransactionElement.KEY);
        TransactionDispatcher dispatcher;
        if (element != null) {
            dispatcher = element.dispatcher;
        } else {
            dispatcher = null;
        }
        if (dispatcher != null) {
            return CoroutineHelpers.withContext(dispatcher, transactionBlock, continuation);
        }
        // The continuation wraps the intercepted caller continuation. getResult at the end returns
        // either a finished result or a suspension marker.
        CancellableCont cancellable = new CancellableCont(1, CoroutineHelpers.intercepted(continuation));
        cancellable.initCancellability();
        try {
            TransactionExecutor executor = database.transactionExecutor;
            // A missing executor goes to the uninitialized-property error that names
            // internalTransactionExecutor.
            if (executor == null) {
                KotlinIntrinsics.uninitialized("internalTransactionExecutor");
                throw null;
            }
            executor.execute(new TransactionRunnable(cancellable, database, transactionBlock, 2));
        } catch (RejectedExecutionException e) {
            // When the executor refuses the task, the caller is resumed with an
            // IllegalStateException that wraps the rejection, instead of the exception leaving
            // this method.
            cancellable.resumeWithError(
                    new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
        }
        return cancellable.getResult();
    }

    // Copies the YUV_420_888 planes into an NV21 buffer and compresses it to JPEG with EXIF data.
    public static byte[] encodeJpeg(CameraFrame frame, Rect cropRect, int quality, int rotationDegrees)
            throws FrameCaptureException {
        // Only format 35 is handled. Any other code goes to failWithCode.
        if (frame.getFormat() == 35) {
            FramePlane yPlane = frame.getPlanes()[0];
            FramePlane uPlane = frame.getPlanes()[1];
            FramePlane vPlane = frame.getPlanes()[2];
            ByteBuffer yBuffer = yPlane.getBuffer();
            ByteBuffer uBuffer = uPlane.getBuffer();
            ByteBuffer vBuffer = vPlane.getBuffer();
            ((Buffer) yBuffer).rewind();
            ((Buffer) uBuffer).rewind();
            ((Buffer) vBuffer).rewind();
            // ySize counts the Y plane's remaining bytes after rewinding, row padding included.
            // The array therefore has room for the Y rows plus height * width / 2 chroma bytes.
            int ySize = yBuffer.remaining();
            int width = frame.getWidth();
            byte[] nv21 = new byte[frame.getHeight() * width / 2 + ySize];
            int position = 0;
            // Each Y row copies width bytes, then jumps to the start of the next row at rowStart +
            // rowStride. The jump is capped at ySize because the last row may lack trailing
            // padding. Example: with width 640 and stride 704, after row 0 the position goes from
            // 640 to 704.
            for (int row = 0; row < frame.getHeight(); row++) {
                yBuffer.get(nv21, position, frame.getWidth());
                position += frame.getWidth();
                int rowStart = yBuffer.position() - frame.getWidth();
                ((Buffer) yBuffer).position(Math.min(ySize, yPlane.getRowStride() + rowStart));
            }
            int chromaHeight = frame.getHeight() / 2;
            int chromaWidth = frame.getWidth() / 2;
            int vRowStride = vPlane.getRowStride();
            int uRowStride = uPlane.getRowStride();
            int vPixelStride = vPlane.getPixelStride();
            int uPixelStride = uPlane.getPixelStride();
            byte[] vRow = new byte[vRowStride];
            byte[] uRow = new byte[uRowStride];
            // Each chroma row reads up to one row stride from V and from U, or less when a buffer
            // has fewer bytes left.
            for (int row = 0; row < chromaHeight; row++) {
                vBuffer.get(vRow, 0, Math.min(vRowStride, vBuffer.remaining()));
                uBuffer.get(uRow, 0, Math.min(uRowStride, uBuffer.remaining()));
                int vIndex = 0;
                int uIndex = 0;
                // For each column, V is written and then U, advancing two bytes in the output and
                // one pixel stride in each source row. With pixel stride 2, bytes 0, 2, 4 and so
                // on of each row are taken.
                for (int column = 0; column < chromaWidth; column++) {
                    int next = position + 1;
                    nv21[position] = vRow[vIndex];
                    position += 2;
                    nv21[next] = uRow[uIndex];
                    vIndex += vPixelStride;
                    uIndex += uPixelStride;
                }
            }
            int imageWidth = frame.getWidth();
            int imageHeight = frame.getHeight();
            // The buffer, Y first and then V/U pairs, goes to YuvImage with the frame's full width
            // and height. Cropping to cropRect happens at compression.
            YuvImage image = new YuvImage(nv21, 17, imageWidth, imageHeight, null);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Object exifIdentifier = ExifOutputStream.IDENTIFIER;
            ExifTag[] exifTags = ExifData.TAGS;
            Object builderDefaults = ExifDataBuilder.DEFAULTS;
            ByteOrder order = ByteOrder.BIG_ENDIAN;
            ExifDataBuilder exif = new ExifDataBuilder();
            // The orientation attribute starts at 1. setOrientationDegrees below receives
            // rotationDegrees after any values from the frame's image info.
            String orientation = String.valueOf(1);
            ArrayList attributes = exif.attributes;
            exif.setAttribute("Orientation", orientation, attributes);
            exif.setAttribute("XResolution", "72/1", attributes);
            exif.setAttribute("YResolution", "72/1", attributes);
            exif.setAttribute("ResolutionUnit", String.valueOf(2), attributes);
            exif.setAttribute("YCbCrPositioning", String.valueOf(1), attributes);
            exif.setAttribute("Make", Build.MANUFACTURER, attributes);
            exif.setAttribute("Model", Build.MODEL, attributes);
            // Frame metadata is applied after the fixed attributes, so its values can replace
            // them.
            if (frame.getImageInfo() != null) {
                frame.getImageInfo().populateExif(exif);
            }
            exif.setOrientationDegrees(rotationDegrees);
            exif.setAttribute("ImageWidth", String.valueOf(frame.getWidth()), attributes);
            exif.setAttribute("ImageLength", String.valueOf(frame.getHeight()), attributes);
            // The builder's attributes are listed as directories. The second and third directories
            // get default values only when they already hold entries.
            ArrayList directories = Collections.list(new ExifDirectoryEnumeration(exif));
            if (!((Map) directories.get(1)).isEmpty()) {
                exif.setDefaultAttribute("ExposureProgram", String.valueOf(0), directories);
                exif.setDefaultAttribute("ExifVersion", "0230", directories);
                exif.setDefaultAttribute("ComponentsConfiguration", "1,2,3,0", directories);
                exif.setDefaultAttribute("MeteringMode", String.valueOf(0), directories);
                exif.setDefaultAttribute("LightSource", String.valueOf(0), directories);
                exif.setDefaultAttribute("FlashpixVersion", "0100", directories);
                exif.setDefaultAttribute("FocalPlaneResolutionUnit", String.valueOf(2), directories);
                exif.setDefaultAttribute("FileSource", String.valueOf(3), directories);
                exif.setDefaultAttribute("SceneType", String.valueOf(1), directories);
                exif.setDefaultAttribute("CustomRendered", String.valueOf(0), directories);
                exif.setDefaultAttribute("SceneCaptureType", String.valueOf(0), directories);
                exif.setDefaultAttribute("Contrast", String.valueOf(0), directories);
                exif.setDefaultAttribute("Saturation", String.valueOf(0), directories);
                exif.setDefaultAttribute("Sharpness", String.valueOf(0), directories);
            }
            if (!((Map) directories.get(2)).isEmpty()) {
                exif.setDefaultAttribute("GPSVersionID", "2300", directories);
                exif.setDefaultAttribute("GPSSpeedRef", "K", directories);
                exif.setDefaultAttribute("GPSTrackRef", "T", directories);
                exif.setDefaultAttribute("GPSImgDirectionRef", "T", directories);
                exif.setDefaultAttribute("GPSDestBearingRef", "T", directories);
                exif.setDefaultAttribute("GPSDestDistanceRef", "K", directories);
            }
            ExifData exifData = new ExifData(directories);
            // compressToJpeg writes through an ExifOutputStream that wraps the byte stream, so the
            // EXIF data goes out with the JPEG bytes. A false return throws FrameCaptureException.
            if (!image.compressToJpeg(cropRect, quality, new ExifOutputStream(stream, exifData))) {
                throw new FrameCaptureException("YuvImage failed to encode jpeg.");
            }
            return stream.toByteArray();
        }
        Failures.failWithCode("Incorrect image format of the input image proxy: ", frame.getFormat());
        return null;
    }

    /**
     * Each untyped value read (string, float, double, boolean, char) throws through failUntyped.
     * The throw null after it is never reached, because failUntyped always throws.
     */
    @Override
    public String decodeString() {
        failUntyped();
        throw null;
    }

    @Override
    public float decodeFloat() {
        failUntyped();
        throw null;
    }

    @Override
    public double decodeDouble() {
        failUntyped();
        throw null;
    }

    /**
     * beginStructure returns this object, so nested structures are read by the same decoder and
     * endStructure has nothing to close.
     */
    @Override
    public CompositeDecoder beginStructure(SerialDescriptor descriptor) {
        return this;
    }

    /**
     * The inline element's descriptor is looked up by index and passed to decodeInline, which also
     * returns this object.
     */
    @Override
    public Decoder decodeInlineElement(SerialDescriptor descriptor, int index) {
        return decodeInline(descriptor.getElementDescriptor(index));
    }

    @Override
    public boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
        return decodeBoolean();
    }

    /**
     * Always throws a SerializationError that names the runtime subclass.
     */
    public void failUntyped() {
        throw new SerializationError(ClassRefs.kotlinClass(getClass()) + " can't retrieve untyped values");
    }

    @Override
    public boolean decodeBoolean() {
        failUntyped();
        throw null;
    }

    @Override
    public String decodeStringElement(SerialDescriptor descriptor, int index) {
        return decodeString();
    }

    /**
     * Always true, so nothing read through this decoder is treated as a null marker.
     */
    @Override
    public boolean decodeNotNullMark() {
        return true;
    }

    @Override
    public char decodeChar() {
        failUntyped();
        throw null;
    }

    /**
     * Element indices cannot be read either, so structure decoding through this class depends on a
     * subclass override.
     */
    @Override
    public int decodeElementIndex(SerialDescriptor descriptor) {
        failUntyped();
        throw null;
    }

    @Override
    public long decodeLongElement(SerialDescriptor descriptor, int index) {
        return decodeLong();
    }

    @Override
    public void endStructure(SerialDescriptor descriptor) {
    }

    @Override
    public char decodeCharElement(SerialDescriptor descriptor, int index) {
        return decodeChar();
    }

    @Override
    public Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy serializer,
            Object previousValue) {
        // A non-nullable serializer would get null only if decodeNotNullMark returned false, and
        // this class returns true. A nullable serializer goes straight to decodeSerializableValue.
        if (!serializer.getDescriptor().isNullable() && !decodeNotNullMark()) {
            return null;
        }
        return decodeSerializableValue(serializer);
    }

    @Override
    public Decoder decodeInline(SerialDescriptor descriptor) {
        return this;
    }

    @Override
    public float decodeFloatElement(SerialDescriptor descriptor, int index) {
        return decodeFloat();
    }

    @Override
    public double decodeDoubleElement(SerialDescriptor descriptor, int index) {
        return decodeDouble();
    }

    @Override
    public Object decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy serializer,
            Object previousValue) {
        // previousValue is ignored, and the element is decoded afresh.
        return decodeSerializableValue(serializer);
    }

    @Override
    public byte decodeByteElement(SerialDescriptor descriptor, int index) {
        return decodeByte();
    }

    @Override
    public short decodeShortElement(SerialDescriptor descriptor, int index) {
        return decodeShort();
    }

    @Override
    public int decodeIntElement(SerialDescriptor descriptor, int index) {
        return decodeInt();
    }

    /**
     * The four integer readers are left to subclasses. The byte, short, int and long element reads
     * above forward to them.
     */
    @Override
    public abstract long decodeLong();

    @Override
    public abstract int decodeInt();

    @Override
    public abstract byte decodeByte();

    @Override
    public abstract short decodeShort();
}
