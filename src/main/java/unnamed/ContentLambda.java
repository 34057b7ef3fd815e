/*
 * Runs one of ten Compose content lambdas behind a single Function3. The lambda is chosen by
 * caseIndex, capturedA and capturedB hold the two values that case captured, and the three invoke
 * arguments are its parameters. Cases 0 to 5 and 7 render UI (a weight screen with chart and
 * history, a nutrition editing form, a navigation host, collected items, a formatted date, a food
 * entry card, a titled card) and return Unit. Cases 6 and default build and return a Modifier, and
 * case 8 instead sets a font span on a Spannable. The rendering cases share one protocol with
 * UiComposer: a change-flag check that can fall to skipGroup, remembered slots compared against
 * the empty sentinel, and layout nodes opened with beginNode and closed with endGroup(true).
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.navigation.NavHostController;

import com.peldera.spicycrab.ui.weight.WeightViewModel;
import com.peldera.spicycrab.ui.weight.WeightRange;
import com.peldera.spicycrab.ui.weight.WeightUiState;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import com.peldera.spicycrab.R;
import com.peldera.spicycrab.data.db.entities.FoodEntry;
import com.peldera.spicycrab.data.db.entities.WeightEntry;

import androidx.compose.ui.node.ComposeUiNode;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Immutable after construction, so repeated invoke calls on one instance always take the same
 * branch.
 */
public final class ContentLambda implements Function3 {
    /**
     * Selects the switch branch in invoke: 0 to 8 pick their own case, and any other value falls
     * to the default pointer-input case.
     */
    public final int caseIndex;
    /**
     * First captured value, cast per case, for example a WeightViewModel in case 0 or a Spannable
     * in case 8.
     */
    public final Object capturedA;
    /**
     * Second captured value, cast per case, for example the State read as WeightUiState in case 0
     * or the FontSpanHolder in case 8.
     */
    public final Object capturedB;

    public ContentLambda(int caseIndex, Object capturedA, Object capturedB) {
        this.caseIndex = caseIndex;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // The three invoke arguments mean different things per case: usually a scope or padding,
        // the UiComposer and the change flags, but in case 8 a style plus a start and an end
        // offset.
        int n = this.caseIndex;
        Modifier modifier = ModifierCompanion.INSTANCE;
        // Sentinel that composer.remembered() is compared with; getting it back means the slot was
        // never filled, so the value must be created and stored with remember.
        Object empty = ComposerCompanion.EMPTY;
        // Returned by every rendering case; cases 6 and default return a Modifier instead.
        Object unit = Unit.INSTANCE;
        Object second = this.capturedB;
        Object first = this.capturedA;
        switch (n) {
            case 0: {
                final WeightViewModel weightViewModel = (WeightViewModel) first;
                final State state = (State) second;
                final PaddingValues padding = (PaddingValues) object;
                final UiComposer composer = (UiComposer) object2;
                int flags = (Integer) object3;
                // getClass serves only as a null check: a null padding throws NullPointerException
                // before anything is emitted.
                padding.getClass();
                // When the caller gave no change information for padding (the bits in mask 6 are
                // clear), it is computed here: 4 if padding differs from the last pass, 2 if it is
                // the same.
                if ((flags & 6) == 0) {
                    flags |= !composer.hasChanged(padding) ? 2 : 4;
                }
                // The second shouldRun argument is false only when flags & 0x13 equals 18.
                // Example: incoming 16 with unchanged padding becomes 18, giving false. If padding
                // changed it becomes 20, 20 & 0x13 is 16, and the argument is true.
                if (composer.shouldRun(flags & 1, (flags & 0x13) != 18)) {
                    // The column fills the available space, is inset by the incoming padding, then
                    // padded again through padSymmetric with 16 and 0.
                    Modifier columnModifier = KotlinIntrinsics.padSymmetric(
                            KotlinIntrinsics.padWith(ModifierFactory.FILL_ALL, padding), 16.0F, 0.0F, 2);
                    SharedLambda spacing = new SharedLambda(7);
                    // Children are stacked 12 apart and aligned to the start edge.
                    MeasurePolicy policy = ColumnLayout.measurePolicy(new SpacedArrangement(12.0F, spacing),
                            Alignments.START, composer, 6);
                    // The key hash, current locals and materialized modifier are read before
                    // beginNode, so they can be written into the new or reused node below.
                    int keyHash = Long.hashCode(composer.keyHash);
                    CompositionLocalMap locals = composer.currentLocals();
                    Modifier materialized = ModifierHelper.materialize(composer, columnModifier);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory constructor = ComposeNodeOps.constructor;
                    // Emit the column layout node
                    composer.beginNode();
                    // On first composition a new node is created; on later passes the node already
                    // in this position is reused and only its properties are rewritten.
                    if (composer.isInserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.reuseNode();
                    }
                    // Writes measure policy, locals, composite key and modifier in that order;
                    // every node-emitting case repeats this sequence.
                    NodeUpdater.set(ComposeNodeOps.setMeasurePolicy, composer, policy);
                    NodeUpdater.set(ComposeNodeOps.setLocals, composer, locals);
                    Integer hash = keyHash;
                    NodeUpdater.set(ComposeNodeOps.setCompositeKey, composer, hash);
                    NodeUpdater.apply(composer, ComposeNodeOps.applyKeyHash);
                    NodeUpdater.set(ComposeNodeOps.setModifier, composer, materialized);
                    // 8 of space above the screen title.
                    Spacers.spacer(composer, ModifierFactory.height(modifier, 8.0F));
                    TextHelper.showText(StringResources.string(R.string.nav_weight, composer), null, 0L, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, ((AppTypography) composer.read(LocalAppTypography.local)).headline, composer, 0,
                            0, 131070);
                    WeightUiState value = (WeightUiState) state.getValue();
                    // The toDisplay callback is rebuilt only when the view model instance changes
                    // or the slot is empty; otherwise the stored one is reused.
                    boolean viewModelChanged = composer.hasChangedInstance(weightViewModel);
                    Object toDisplay = composer.remembered();
                    if (viewModelChanged || toDisplay == empty) {
                        toDisplay = new ActionLambda(1, weightViewModel, WeightViewModel.class, "toDisplay", "toDisplay(D)D",
                                0, 26);
                        composer.remember(toDisplay);
                    }
                    // The summary receives the whole UI state plus the conversion callback.
                    TextValidator.summary(value, (UnaryFunction) (CallableRef) toDisplay, composer, 0);
                    WeightRange range = ((WeightUiState) state.getValue()).range;
                    // Each remembered callback has its own slot, so this second check and lookup
                    // are needed even though it tests the same view model again.
                    boolean rangeChanged = composer.hasChangedInstance(weightViewModel);
                    Object setRange = composer.remembered();
                    if (rangeChanged || setRange == empty) {
                        setRange = new ActionLambda(1, weightViewModel, WeightViewModel.class, "setRange",
                                "setRange(Lcom/peldera/spicycrab/ui/weight/WeightRange;)V", 0, 27);
                        composer.remember(setRange);
                    }
                    // The range selector shows the current range and reports a new choice through
                    // the view model's setRange.
                    TextValidator.rangeSelector(range, (UnaryFunction) (CallableRef) setRange, composer, 0);
                    // A null day count means the range has no limit: no cutoff is computed and
                    // every entry is charted.
                    Number days = ((WeightUiState) state.getValue()).range.days;
                    Long cutoff;
                    if (days != null) {
                        int dayCount = days.intValue();
                        // The cutoff is now minus whole days, and the 86400000L literal makes the
                        // product a long. Example: 7 days subtracts 7 × 86400000 = 604800000 from
                        // System.currentTimeMillis().
                        cutoff = System.currentTimeMillis() - dayCount * 86400000L;
                    } else {
                        cutoff = null;
                    }
                    List list;
                    if (cutoff != null) {
                        // Keep only the entries inside the selected range
                        Iterable entries = ((WeightUiState) state.getValue()).entries;
                        ArrayList filtered = new ArrayList<>();
                        list = filtered;
                        for (Object item : entries) {
                            // Entries exactly at the cutoff are kept.
                            if (((WeightEntry) item).timestampEpoch >= cutoff) {
                                filtered.add(item);
                            }
                        }
                    } else {
                        list = ((WeightUiState) state.getValue()).entries;
                    }
                    // The unit label follows useKg and is shared by the chart and the history
                    // rows.
                    String unitLabel = ((WeightUiState) state.getValue()).useKg ? "kg" : "lb";
                    int capacity = CollectionHelpers.sizeOr(list, 10);
                    ArrayList points = new ArrayList<>(capacity);
                    // Each kept entry becomes a chart point of its timestamp and its weightKg
                    // passed through weightViewModel.toDisplay, in list order.
                    for (WeightEntry weightEntry : (List<WeightEntry>) list) {
                        long timestamp = weightEntry.timestampEpoch;
                        double weight = weightViewModel.toDisplay(weightEntry.weightKg);
                        points.add(new ChartPoint(timestamp, weight));
                    }
                    Charts.lineChart(points, unitLabel, null, 0L, 0L, composer, 0);
                    // The history heading uses the title style, while the screen heading above
                    // uses headline.
                    String historyTitle = StringResources.string(R.string.common_history, composer);
                    CompositionLocal typography = LocalAppTypography.local;
                    TextHelper.showText(historyTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            ((AppTypography) composer.read(typography)).title, composer, 0, 0, 131070);
                    // Tests the unfiltered entries, so the placeholder appears only when there are
                    // no entries at all, whatever range is selected.
                    if (((WeightUiState) state.getValue()).entries.isEmpty()) {
                        // Each branch opens its own group with a distinct key, so the composer can
                        // tell which branch ran on the previous pass.
                        composer.beginGroup(-616577797);
                        // A box filling the space centres the placeholder text.
                        Modifier boxModifier = ModifierFactory.FILL_ALL;
                        MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.CENTER, false);
                        int boxKeyHash = Long.hashCode(composer.keyHash);
                        CompositionLocalMap boxLocals = composer.currentLocals();
                        Modifier boxMaterialized = ModifierHelper.materialize(composer, boxModifier);
                        ComposeUiNode.Companion.getClass();
                        NodeFactory boxConstructor = ComposeNodeOps.constructor;
                        composer.beginNode();
                        if (composer.isInserting) {
                            composer.createNode(boxConstructor);
                        } else {
                            composer.reuseNode();
                        }
                        NodeUpdater.set(ComposeNodeOps.setMeasurePolicy, composer, boxPolicy);
                        NodeUpdater.set(ComposeNodeOps.setLocals, composer, boxLocals);
                        Integer boxHash = boxKeyHash;
                        NodeUpdater.set(ComposeNodeOps.setCompositeKey, composer, boxHash);
                        NodeUpdater.apply(composer, ComposeNodeOps.applyKeyHash);
                        NodeUpdater.set(ComposeNodeOps.setModifier, composer, boxMaterialized);
                        String emptyText = StringResources.string(R.string.weight_no_entries, composer);
                        TextStyle small = ((AppTypography) composer.read(typography)).small;
                        // The placeholder uses the small style in the muted text colour.
                        TextHelper.showText(emptyText, null, ((AppColors) composer.read(LocalAppColors.local)).mutedText, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, small, composer, 0, 0, 131066);
                        // The first call closes the box node and the second closes the branch
                        // group.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        composer.beginGroup(-616170457);
                        SharedLambda listSpacing = new SharedLambda(7);
                        // History rows are spaced 8 apart, with content padding built from 0 and
                        // 4.
                        SpacedArrangement arrangement = new SpacedArrangement(8.0F, listSpacing);
                        PaddingValues contentPadding = KotlinIntrinsics.paddingOf(0.0F, 4.0F, 1);
                        // Uses | rather than ||, so all three change checks run on every pass and
                        // the composer sees the same sequence of checks each time.
                        boolean listChanged = composer.hasChanged(state) | composer.hasChangedInstance(weightViewModel)
                                | composer.hasChanged(unitLabel);
                        Object listContent = composer.remembered();
                        if (listChanged || listContent == empty) {
                            // The row content captures the state, view model and unit label, so a
                            // change to any of them rebuilds it.
                            listContent = new ListLambda(state, weightViewModel, unitLabel, 17);
                            composer.remember(listContent);
                        }
                        ScreenHelpers.lazyColumn(null, null, contentPadding, arrangement, null, null, false, null,
                                (UnaryFunction) listContent, composer, 24960, 491);
                        composer.endGroup(false);
                    }
                    // Closes the column node opened by the first beginNode.
                    composer.endGroup(true);
                } else {
                    // Nothing relevant changed, so the output from the previous pass is kept for
                    // this group.
                    composer.skipGroup();
                }
                return unit;
            }
            case 1: {
                // fieldValue holds the current form values, and value is the callback that each
                // field edit is reported to.
                final NutritionEstimate fieldValue = (NutritionEstimate) first;
                final UnaryFunction value = (UnaryFunction) second;
                final ColumnScope column = (ColumnScope) object;
                final UiComposer composer = (UiComposer) object2;
                int flags = (Integer) object3;
                column.getClass();
                // The column argument is only null-checked, never compared. The second shouldRun
                // argument is false only when flags & 0x11 equals 16. Example: flags 16 gives
                // false; flags 17 or 0 give true.
                if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                    // The form column is padded 16 on every side, with children 12 apart.
                    Modifier paddedModifier = KotlinIntrinsics.padAll(modifier, 16.0F);
                    SharedLambda spacing = new SharedLambda(7);
                    MeasurePolicy policy = ColumnLayout.measurePolicy(new SpacedArrangement(12.0F, spacing),
                            Alignments.START, composer, 6);
                    int keyHash = Long.hashCode(composer.keyHash);
                    CompositionLocalMap locals = composer.currentLocals();
                    Modifier materialized = ModifierHelper.materialize(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory constructor = ComposeNodeOps.constructor;
                    composer.beginNode();
                    if (composer.isInserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(ComposeNodeOps.setMeasurePolicy, composer, policy);
                    NodeUpdater.set(ComposeNodeOps.setLocals, composer, locals);
                    Integer hash = keyHash;
                    NodeUpdater.set(ComposeNodeOps.setCompositeKey, composer, hash);
                    NodeUpdater.apply(composer, ComposeNodeOps.applyKeyHash);
                    NodeUpdater.set(ComposeNodeOps.setModifier, composer, materialized);
                    // Notes are read here but used only at the end, after all fields.
                    String heading = fieldValue.heading;
                    String notes = fieldValue.notes;
                    FormFields.header(heading, composer, 0);
                    String name = fieldValue.name;
                    Modifier fullWidth = ModifierFactory.fillMaxWidth(modifier, 1.0F);
                    // Each field's callback is rebuilt when either the reporting callback or the
                    // form value changes. The third FieldUpdateLambda argument, 0 to 7, tells the
                    // lambda which field it updates.
                    boolean nameChanged = composer.hasChanged(value) | composer.hasChangedInstance(fieldValue);
                    Object onName = composer.remembered();
                    if (nameChanged || onName == empty) {
                        onName = new FieldUpdateLambda(value, fieldValue, 0);
                        composer.remember(onName);
                    }
                    // The full-width name field shows the current name and reports edits through
                    // onName.
                    TextFields.outlinedTextField(name, (UnaryFunction) onName, fullWidth, false, null,
                            KotlinIntrinsics.defaultFieldOptions, null, null, null, null, false, 0, 0, null, null,
                            composer, 1573248, 0, 8388536);
                    String gramsLabel = StringResources.string(R.string.label_grams, composer);
                    double grams = fieldValue.grams;
                    boolean gramsChanged = composer.hasChanged(value) | composer.hasChangedInstance(fieldValue);
                    Object onGrams = composer.remembered();
                    if (gramsChanged || onGrams == empty) {
                        onGrams = new FieldUpdateLambda(value, fieldValue, 1);
                        composer.remember(onGrams);
                    }
                    FormFields.numberField(gramsLabel, grams, (UnaryFunction) onGrams, composer, 0);
                    // The slider edits the same grams value as the number field above but has its
                    // own callback index, 2 instead of 1.
                    double sliderGrams = fieldValue.grams;
                    boolean sliderChanged = composer.hasChanged(value) | composer.hasChangedInstance(fieldValue);
                    Object onSlider = composer.remembered();
                    if (sliderChanged || onSlider == empty) {
                        onSlider = new FieldUpdateLambda(value, fieldValue, 2);
                        composer.remember(onSlider);
                    }
                    QuantityInputs.slider(sliderGrams, (UnaryFunction) onSlider, ModifierFactory.fillMaxWidth(modifier, 1.0F),
                            composer, 384);
                    // Calories, protein, carbs, fat and fiber all follow one pattern: a label from
                    // resources, the current value, and a remembered callback with the next index.
                    String caloriesLabel = StringResources.string(R.string.label_calories, composer);
                    double calories = fieldValue.calories;
                    boolean caloriesChanged = composer.hasChanged(value) | composer.hasChangedInstance(fieldValue);
                    Object onCalories = composer.remembered();
                    if (caloriesChanged || onCalories == empty) {
                        onCalories = new FieldUpdateLambda(value, fieldValue, 3);
                        composer.remember(onCalories);
                    }
                    FormFields.numberField(caloriesLabel, calories, (UnaryFunction) onCalories, composer, 0);
                    String proteinLabel = StringResources.string(R.string.label_protein_g, composer);
                    double protein = fieldValue.protein;
                    boolean proteinChanged = composer.hasChanged(value) | composer.hasChangedInstance(fieldValue);
                    Object onProtein = composer.remembered();
                    if (proteinChanged || onProtein == empty) {
                        onProtein = new FieldUpdateLambda(value, fieldValue, 4);
                        composer.remember(onProtein);
                    }
                    FormFields.numberField(proteinLabel, protein, (UnaryFunction) onProtein, composer, 0);
                    String carbsLabel = StringResources.string(R.string.label_carbs_g, composer);
                    double carbs = fieldValue.carbs;
                    boolean carbsChanged = composer.hasChanged(value) | composer.hasChangedInstance(fieldValue);
                    Object onCarbs = composer.remembered();
                    if (carbsChanged || onCarbs == empty) {
                        onCarbs = new FieldUpdateLambda(value, fieldValue, 5);
                        composer.remember(onCarbs);
                    }
                    FormFields.numberField(carbsLabel, carbs, (UnaryFunction) onCarbs, composer, 0);
                    String fatLabel = StringResources.string(R.string.label_fat_g, composer);
                    double fat = fieldValue.fat;
                    boolean fatChanged = composer.hasChanged(value) | composer.hasChangedInstance(fieldValue);
                    Object onFat = composer.remembered();
                    if (fatChanged || onFat == empty) {
                        onFat = new FieldUpdateLambda(value, fieldValue, 6);
                        composer.remember(onFat);
                    }
                    FormFields.numberField(fatLabel, fat, (UnaryFunction) onFat, composer, 0);
                    String fiberLabel = StringResources.string(R.string.label_fiber_g, composer);
                    double fiber = fieldValue.fiber;
                    boolean fiberChanged = composer.hasChanged(value) | composer.hasChangedInstance(fieldValue);
                    Object onFiber = composer.remembered();
                    if (fiberChanged || onFiber == empty) {
                        onFiber = new FieldUpdateLambda(value, fieldValue, 7);
                        composer.remember(onFiber);
                    }
                    FormFields.numberField(fiberLabel, fiber, (UnaryFunction) onFiber, composer, 0);
                    // Notes text is emitted only when the notes are not blank.
                    if (!StringsKt.isBlank(notes)) {
                        composer.beginGroup(2015615456);
                        String notesText = StringResources.formatted(R.string.analyze_notes, new Object[] { notes }, composer);
                        TextStyle small = ((AppTypography) composer.read(LocalAppTypography.local)).small;
                        TextHelper.showText(notesText, null, ((AppColors) composer.read(LocalAppColors.local)).mutedText, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, small, composer, 0, 0, 131066);
                        composer.endGroup(false);
                    } else {
                        // An empty group with its own key keeps the slot structure in step when
                        // notes switch between blank and non-blank.
                        composer.beginGroup(2015851335);
                        composer.endGroup(false);
                    }
                    // Closes the form column node.
                    composer.endGroup(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 2: {
                // Captures the navigation controller and a string that is handed to the graph
                // builder.
                final NavHostController navController = (NavHostController) first;
                final String startArgument = (String) second;
                final PaddingValues padding = (PaddingValues) object;
                final UiComposer composer = (UiComposer) object2;
                int flags = (Integer) object3;
                padding.getClass();
                if ((flags & 6) == 0) {
                    // Same encoding as case 0, written the other way round: 4 when padding
                    // changed, 2 when it did not.
                    flags |= composer.hasChanged(padding) ? 4 : 2;
                }
                if (composer.shouldRun(flags & 1, (flags & 0x13) != 18)) {
                    // The host's route argument is the Home route; startArgument is passed on to
                    // the graph builder, not used as the route here.
                    String route = Screens.Home.route;
                    Modifier padded = KotlinIntrinsics.padWith(modifier, padding);
                    // The graph builder is rebuilt when the controller instance or startArgument
                    // changes.
                    boolean changed = composer.hasChangedInstance(navController) | composer.hasChanged(startArgument);
                    Object graphBuilder = composer.remembered();
                    if (changed || graphBuilder == empty) {
                        graphBuilder = new NavGraphLambda(navController, startArgument, 1);
                        composer.remember(graphBuilder);
                    }
                    // The host fills the padded area and gets its destinations from the remembered
                    // builder.
                    ScreenHelpers.navHost(navController, route, padded, null, null, null, null, null,
                            (UnaryFunction) graphBuilder, composer, 48);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 3: {
                final UnaryFunction content = (UnaryFunction) first;
                final RenderTarget target = (RenderTarget) second;
                final ColumnScope column = (ColumnScope) object;
                final UiComposer composer = (UiComposer) object2;
                final int flags = (Integer) object3;
                if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                    // The collector is remembered with no inputs, so one instance lives as long as
                    // this slot does.
                    Object collectorValue = composer.remembered();
                    if (collectorValue == empty) {
                        collectorValue = new ItemCollector();
                        composer.remember(collectorValue);
                    }
                    final ItemCollector collector = (ItemCollector) collectorValue;
                    // Emptied before content fills it, so only items added during this pass are
                    // rendered.
                    collector.items.clear();
                    content.call(collector);
                    // Renders the collected items into target.
                    collector.render(target, composer, 0);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 4: {
                final DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) first;
                final ZonedDateTime zonedDateTime = (ZonedDateTime) second;
                final RowScope row = (RowScope) object;
                final UiComposer composer = (UiComposer) object2;
                final int flags = (Integer) object3;
                row.getClass();
                if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                    // Formats the captured time with the captured formatter each time the body
                    // runs.
                    String formatted = dateTimeFormatter.format(zonedDateTime);
                    formatted.getClass();
                    // Passes null for the style, so this call sets no text style.
                    TextHelper.showText(formatted, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                            262142);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 5: {
                final FoodEntry foodEntry = (FoodEntry) first;
                // Not final because the edited wording may replace it below.
                String timeText = (String) second;
                final ColumnScope column = (ColumnScope) object;
                final UiComposer composer = (UiComposer) object2;
                final int flags = (Integer) object3;
                column.getClass();
                if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                    // Card content is padded 14 and stacked from the top with no extra spacing.
                    Modifier paddedModifier = KotlinIntrinsics.padAll(modifier, 14.0F);
                    MeasurePolicy policy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
                    int keyHash = Long.hashCode(composer.keyHash);
                    CompositionLocalMap locals = composer.currentLocals();
                    Modifier materialized = ModifierHelper.materialize(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory constructor = ComposeNodeOps.constructor;
                    composer.beginNode();
                    if (composer.isInserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(ComposeNodeOps.setMeasurePolicy, composer, policy);
                    NodeUpdater.set(ComposeNodeOps.setLocals, composer, locals);
                    Integer hash = keyHash;
                    NodeUpdater.set(ComposeNodeOps.setCompositeKey, composer, hash);
                    NodeUpdater.apply(composer, ComposeNodeOps.applyKeyHash);
                    NodeUpdater.set(ComposeNodeOps.setModifier, composer, materialized);
                    String name = foodEntry.itemName;
                    String note = foodEntry.comment;
                    CompositionLocal typography = LocalAppTypography.local;
                    TextHelper.showText(name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            ((AppTypography) composer.read(typography)).title, composer, 0, 0, 131070);
                    // The int casts truncate each macro value toward zero: 12.9 kcal shows as 12.
                    TextHelper.showText(StringResources.formatted(R.string.food_macros_line,
                            new Object[] { (int) foodEntry.kcal, (int) foodEntry.proteinG, (int) foodEntry.carbsG,
                                    (int) foodEntry.fatG }, composer), null, 0L,
                            0L, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composer.read(typography)).small,
                            composer, 0, 0, 131070);
                    // Mark entries changed after they were created
                    if (foodEntry.lastModifiedEpoch > foodEntry.timestampEpoch) {
                        // Each branch opens a group with its own key; the single endGroup after
                        // the if closes whichever one was opened.
                        composer.beginGroup(1915964818);
                        timeText.getClass();
                        // Edited entries show timeText wrapped by the common_edited format instead
                        // of the plain time.
                        timeText = StringResources.formatted(R.string.common_edited, new Object[] { timeText }, composer);
                    } else {
                        composer.beginGroup(1915966314);
                    }
                    composer.endGroup(false);
                    // Null check before display: a null time text throws NullPointerException
                    // here.
                    timeText.getClass();
                    TextStyle small = ((AppTypography) composer.read(typography)).small;
                    // The time line uses the small style in the muted colour.
                    TextHelper.showText(timeText, null, ((AppColors) composer.read(LocalAppColors.local)).mutedText, 0L, null,
                            0L, null, 0L, 0, false, 0, 0, small, composer, 0, 0, 131066);
                    // The quoted note line appears only when the note is not blank. The else branch
                    // keeps a matching empty group.
                    if (!StringsKt.isBlank(note)) {
                        composer.beginGroup(-734392782);
                        TextHelper.showText(StringResources.formatted(R.string.common_quoted, new Object[] { note }, composer),
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((AppTypography) composer.read(typography)).small, composer, 0, 0, 131070);
                        composer.endGroup(false);
                    } else {
                        composer.beginGroup(-734262086);
                        composer.endGroup(false);
                    }
                    // Closes the card column node.
                    composer.endGroup(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 6: {
                final ActionCallback actionCallback = (ActionCallback) first;
                final UnaryFunction transform = (UnaryFunction) second;
                final Modifier baseModifier = (Modifier) object;
                final UiComposer composer = (UiComposer) object2;
                ((Integer) object3).getClass();
                // This case returns a Modifier and wraps its slots in a plain group, with no
                // shouldRun check.
                composer.beginGroup(759876635);
                Object stateValue = composer.remembered();
                if (stateValue == empty) {
                    // The derived state is created once from actionCallback and is not rebuilt on
                    // later passes.
                    stateValue = StateFactory.derived(actionCallback);
                    composer.remember(stateValue);
                }
                final State state = (State) stateValue;
                Object animatedValue = composer.remembered();
                if (animatedValue == empty) {
                    // The animated value starts from the state's value when the slot is first
                    // filled, using the default spring and visibility threshold.
                    PackedVectorAlt initial = (PackedVectorAlt) state.getValue();
                    long packed = initial.packed;
                    VectorConverter spring = AnimationDefaults.DefaultSpring;
                    long threshold = AnimationDefaults.VisibilityThreshold;
                    PackedVectorAlt thresholdVector = new PackedVectorAlt(threshold);
                    animatedValue = new AnimatedValue(initial, spring, thresholdVector, 8);
                    composer.remember(animatedValue);
                }
                final AnimatedValue animated = (AnimatedValue) animatedValue;
                // animated comes from a slot, so it is the same instance on later passes and the
                // effect lambda is normally built only once.
                boolean animatedChanged = composer.hasChangedInstance(animated);
                Object effect = composer.remembered();
                if (animatedChanged || effect == empty) {
                    effect = new AnimateLambda(state, animated, null, 2);
                    composer.remember(effect);
                }
                // The launched effect is keyed on Unit, which never changes between passes.
                KotlinComposeHelpers.launchedEffect((EffectBlock) effect, composer, unit);
                AnimationTrack track = animated.track;
                boolean trackChanged = composer.hasChanged(track);
                Object offset = composer.remembered();
                if (trackChanged || offset == empty) {
                    // The offset lambda reads the animation track and is rebuilt when the track
                    // changes.
                    offset = new OffsetLambda(track, 2);
                    composer.remember(offset);
                }
                // transform turns the offset callback into the Modifier that this case returns in
                // place of Unit.
                final Modifier result = (Modifier) transform.call((ActionCallback) offset);
                composer.endGroup(false);
                return result;
            }
            case 7: {
                final String title = (String) first;
                final Function2 cardContent = (Function2) second;
                final ColumnScope column = (ColumnScope) object;
                final UiComposer composer = (UiComposer) object2;
                final int flags = (Integer) object3;
                column.getClass();
                if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                    // The card column is padded 16 on every side, with children 12 apart.
                    Modifier paddedModifier = KotlinIntrinsics.padAll(modifier, 16.0F);
                    SharedLambda spacing = new SharedLambda(7);
                    MeasurePolicy policy = ColumnLayout.measurePolicy(new SpacedArrangement(12.0F, spacing),
                            Alignments.START, composer, 6);
                    int keyHash = Long.hashCode(composer.keyHash);
                    CompositionLocalMap locals = composer.currentLocals();
                    Modifier materialized = ModifierHelper.materialize(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory constructor = ComposeNodeOps.constructor;
                    composer.beginNode();
                    if (composer.isInserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUpdater.set(ComposeNodeOps.setMeasurePolicy, composer, policy);
                    NodeUpdater.set(ComposeNodeOps.setLocals, composer, locals);
                    Integer hash = keyHash;
                    NodeUpdater.set(ComposeNodeOps.setCompositeKey, composer, hash);
                    NodeUpdater.apply(composer, ComposeNodeOps.applyKeyHash);
                    NodeUpdater.set(ComposeNodeOps.setModifier, composer, materialized);
                    // The title, in the subtitle style, comes first and the caller's content
                    // follows it.
                    TextHelper.showText(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            ((AppTypography) composer.read(LocalAppTypography.local)).subtitle, composer, 0, 0, 131070);
                    // Content is called inside the open column node with flags 0, so whatever it
                    // emits becomes children of this column.
                    cardContent.invoke(composer, 0);
                    // Closes the card column node.
                    composer.endGroup(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 8: {
                // Not composable: this case sets a font span on spannable from start to end, using
                // the font described by style.
                final Spannable spannable = (Spannable) first;
                final FontSpanHolder holder = (FontSpanHolder) second;
                final xx3 style = (xx3) object;
                final int start = (Integer) object2;
                final int end = (Integer) object3;
                FontFamilyRef fontFamily = style.f;
                FontWeightValue weight = style.c;
                // A missing weight falls back to NORMAL; a missing style and a missing synthesis
                // fall back to 0 and 65535.
                FontWeightValue fontWeight = weight == null ? FontWeightValue.NORMAL : weight;
                FontStyleValue fontStyle = style.d;
                int styleValue = fontStyle != null ? fontStyle.value : 0;
                FontSynthesisValue synthesis = style.e;
                int synthesisValue = synthesis != null ? synthesis.value : 65535;
                // The holder's resolver state supplies the font loader and a cache chain.
                FontResolverState resolver = (FontResolverState) holder.resolver;
                ResolvedFont resolved = ((FontLoader) resolver.loader).resolve(fontFamily, fontWeight, styleValue,
                        synthesisValue);
                Typeface typeface;
                if (!(resolved instanceof ResolvedFont)) {
                    CacheLink previous = resolver.cache;
                    Object cached = (resolver.cache = new CacheLink(resolved, previous)).value;
                    cached.getClass();
                    typeface = (Typeface) cached;
                } else {
                    // The resolved font carries the typeface directly.
                    Object font = resolved.typeface;
                    font.getClass();
                    typeface = (Typeface) font;
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                // the range does not take on the font.
                spannable.setSpan(new FontSpan(1, typeface), start, end, 33);
                return unit;
            }
            default: {
                // Builds a pointer-input Modifier keyed by key, whose handler reads the latest
                // gesture config.
                final GestureConfig gestureConfig = (GestureConfig) first;
                final InteractionKey key = (InteractionKey) second;
                final Modifier baseModifier = (Modifier) object;
                final UiComposer composer = (UiComposer) object2;
                ((Integer) object3).getClass();
                composer.beginGroup(-102778667);
                // The coroutine scope is created once for this slot and reused on every pass.
                Object scopeValue = composer.remembered();
                if (scopeValue == empty) {
                    scopeValue = KotlinComposeHelpers.rememberCoroutineScope(composer);
                    composer.remember(scopeValue);
                }
                final CoroutineScope scope = (CoroutineScope) scopeValue;
                Object holderValue = composer.remembered();
                // The holder starts as null and is shared by the key callback and the pointer
                // handler.
                if (holderValue == empty) {
                    holderValue = StateFactory.createState(null);
                    composer.remember(holderValue);
                }
                final MutableState holder = (MutableState) holderValue;
                // rememberUpdated returns a State that follows gestureConfig, so the handler can
                // read the newest config without being rebuilt for every config change.
                final State latestConfig = StateFactory.rememberUpdated(gestureConfig, composer);
                boolean keyChanged = composer.hasChanged(key);
                Object onKey = composer.remembered();
                // The key callback is rebuilt when key changes, and disposableEffect is keyed on
                // that same key.
                if (keyChanged || onKey == empty) {
                    onKey = new KeyChangeLambda(10, holder, key);
                    composer.remember(onKey);
                }
                KotlinComposeHelpers.disposableEffect(key, (UnaryFunction) onKey, composer);
                // Uses | so every change check runs on each pass; a new handler is built when the
                // scope, the key or the config state changes.
                boolean changed = composer.hasChangedInstance(scope) | composer.hasChanged(key)
                        | composer.hasChanged(latestConfig);
                Object handler = composer.remembered();
                if (changed || handler == empty) {
                    handler = new PointerLambda(scope, holder, key, latestConfig);
                    composer.remember(handler);
                }
                // Chains the pointer input onto ModifierCompanion.INSTANCE and keys it by key.
                final Modifier result = PointerInputs.pointerInput(modifier, key, (PointerInputEventHandler) handler);
                composer.endGroup(false);
                return result;
            }
        }
    }
}
