/*
 * Supplies the bodies of four settings sections as one composable function, chosen by variant.
 * Variant 0 shows the default fasting mode and two reminder toggles, and 1 shows the nutrition
 * goals editor. Variant 2 shows the weight unit toggle and the weigh-in reminder, with a day and
 * time picker only while the reminder is enabled. Any other value shows a description plus four
 * tab visibility toggles. Each control reads its value from the AppSettings snapshot and writes
 * through a remembered SettingsViewModel method reference, rebuilt only when the view model
 * changes.
 */
package unnamed;

import com.peldera.spicycrab.R;
import com.peldera.spicycrab.data.prefs.AppSettings;
import com.peldera.spicycrab.data.prefs.NutritionGoals;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsScreenContent implements Function2 {
   /**
    * Selects the section; values other than 0, 1 and 2 fall through to the tab visibility section.
    */
   public final int variant;
   public final AppSettings settings;
   public final SettingsViewModel viewModel;

   public SettingsScreenContent(AppSettings settings, SettingsViewModel viewModel, int variant) {
      this.variant = variant;
      this.settings = settings;
      this.viewModel = viewModel;
   }

   /**
    * arg is the composer and changedArg the boxed change flags; a null changedArg fails when it is
    * unboxed to int.
    */
   @Override
   public final Object invoke(Object arg, Object changedArg) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      Object empty = ComposerCompanion.EMPTY;
      AppSettings settings = this.settings;
      switch (variant) {
         case 0: {
            UiComposer composer = (UiComposer) arg;
            int flags = (Integer) changedArg;
            // Passes bit 0 of the flags and whether the low two bits differ from 2. When the
            // composer declines, the whole section skips to its group end instead of being
            // rebuilt.
            if (composer.shouldExecute(1 & flags, (flags & 3) != 2)) {
               String fastingMode = settings.defaultFastingMode;
               SettingsViewModel viewModel = this.viewModel;
               // The stored slot value is reused unless the view model changed or the slot still
               // holds the EMPTY sentinel, so the child control gets the same callback instance
               // across recompositions.
               boolean changed = composer.changed(viewModel);
               Object fastingModeCallback = composer.rememberedValue();
               if (changed || fastingModeCallback == empty) {
                  // Reference to setDefaultFastingMode(String), which returns a coroutine Job
                  // according to its descriptor.
                  FunctionRef ref = new FunctionRef(1, viewModel, SettingsViewModel.class, "setDefaultFastingMode",
                          "setDefaultFastingMode(Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8, 1);
                  composer.updateRememberedValue(ref);
                  fastingModeCallback = ref;
               }
               UiHelpers.DefaultModeSection(fastingMode, (CacheLookup) fastingModeCallback, composer, 0);
               // Each control repeats the same check-then-store step. Each rememberedValue call
               // reads the next slot, so the order of these calls must stay the same from one run
               // to the next.
               String almostThereLabel = StringResources.stringResource(R.string.settings_almost_there, composer);
               boolean almostThere = settings.almostThereEnabled;
               boolean changed2 = composer.changed(viewModel);
               Object almostThereCallback = composer.rememberedValue();
               if (changed2 || almostThereCallback == empty) {
                  almostThereCallback = new FunctionRef(1, viewModel, SettingsViewModel.class, "setAlmostThereEnabled",
                          "setAlmostThereEnabled(Z)Lkotlinx/coroutines/Job;", 8, 2);
                  composer.updateRememberedValue(almostThereCallback);
               }
               UiHelpers.ToggleRow(almostThereLabel, almostThere, (CacheLookup) almostThereCallback, composer, 0);
               String reminderLabel = StringResources.stringResource(R.string.settings_eating_window_reminder, composer);
               boolean reminder = settings.eatingWindowClosingEnabled;
               boolean changed3 = composer.changed(viewModel);
               Object reminderCallback = composer.rememberedValue();
               if (changed3 || reminderCallback == empty) {
                  FunctionRef ref = new FunctionRef(1, viewModel, SettingsViewModel.class, "setEatingWindowClosingEnabled",
                          "setEatingWindowClosingEnabled(Z)Lkotlinx/coroutines/Job;", 8, 3);
                  composer.updateRememberedValue(ref);
                  reminderCallback = ref;
               }
               UiHelpers.ToggleRow(reminderLabel, reminder, (CacheLookup) reminderCallback, composer, 0);
            } else {
               // Skipping leaves the content composed last time in place.
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 1: {
            UiComposer composer = (UiComposer) arg;
            int flags = (Integer) changedArg;
            if (composer.shouldExecute(1 & flags, (flags & 3) != 2)) {
               // The whole NutritionGoals object goes to the editor, and changes come back through
               // setGoals, which takes a NutritionGoals.
               NutritionGoals goals = settings.goals;
               SettingsViewModel viewModel = this.viewModel;
               boolean changed = composer.changed(viewModel);
               Object goalsCallback = composer.rememberedValue();
               if (changed || goalsCallback == empty) {
                  goalsCallback = new FunctionRef(1, viewModel, SettingsViewModel.class, "setGoals",
                          "setGoals(Lcom/peldera/spicycrab/data/prefs/NutritionGoals;)Lkotlinx/coroutines/Job;",
                          8, 7);
                  composer.updateRememberedValue(goalsCallback);
               }
               UiHelpers.GoalsEditor(goals, (CacheLookup) goalsCallback, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 2: {
            UiComposer composer = (UiComposer) arg;
            int flags = (Integer) changedArg;
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
               String kgLabel = StringResources.stringResource(R.string.settings_use_kg, composer);
               boolean useKg = settings.weightUnitKg;
               // Read up front because it also decides, further down, whether the time picker is
               // shown.
               boolean weighIn = settings.weighInEnabled;
               SettingsViewModel viewModel = this.viewModel;
               boolean changed = composer.changed(viewModel);
               Object kgCallback = composer.rememberedValue();
               if (changed || kgCallback == empty) {
                  FunctionRef ref = new FunctionRef(1, viewModel, SettingsViewModel.class, "setWeightUnitKg",
                          "setWeightUnitKg(Z)Lkotlinx/coroutines/Job;", 8, 10);
                  composer.updateRememberedValue(ref);
                  kgCallback = ref;
               }
               UiHelpers.ToggleRow(kgLabel, useKg, (CacheLookup) kgCallback, composer, 0);
               String weighInLabel = StringResources.stringResource(R.string.settings_weigh_in_reminder, composer);
               boolean changed2 = composer.changed(viewModel);
               Object weighInCallback = composer.rememberedValue();
               if (changed2 || weighInCallback == empty) {
                  FunctionRef ref = new FunctionRef(1, viewModel, SettingsViewModel.class, "setWeighInEnabled",
                          "setWeighInEnabled(Z)Lkotlinx/coroutines/Job;", 8, 11);
                  composer.updateRememberedValue(ref);
                  weighInCallback = ref;
               }
               UiHelpers.ToggleRow(weighInLabel, weighIn, (CacheLookup) weighInCallback, composer, 0);
               // The two branches open groups with different keys, and the disabled branch opens
               // an empty one. This lets the composer tell which branch ran and keeps the picker's
               // remembered slot apart from the rest.
               if (weighIn) {
                  composer.startGroup(495772157);
                  int day = settings.weighInDay;
                  int hour = settings.weighInHour;
                  int minute = settings.weighInMinute;
                  boolean changed3 = composer.changed(viewModel);
                  Object timeCallback = composer.rememberedValue();
                  if (changed3 || timeCallback == empty) {
                     // Three-argument reference to setWeighInTime(int, int, int), matching the
                     // day, hour and minute values given to the picker.
                     WeighInTimeRef ref = new WeighInTimeRef(3, 8, SettingsViewModel.class, viewModel, "setWeighInTime",
                             "setWeighInTime(III)Lkotlinx/coroutines/Job;");
                     composer.updateRememberedValue(ref);
                     timeCallback = ref;
                  }
                  UiHelpers.DayTimePicker(day, hour, minute, (TimeCallback) timeCallback, composer, 0);
                  composer.endGroup(false);
               } else {
                  composer.startGroup(496024900);
                  composer.endGroup(false);
               }
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            UiComposer composer = (UiComposer) arg;
            int flags = (Integer) changedArg;
            if (composer.shouldExecute(1 & flags, (flags & 3) != 2)) {
               String description = StringResources.stringResource(R.string.settings_tabs_desc, composer);
               // Style and colour come from composition locals read through composer.consume, so
               // the text follows the theme in scope.
               TextStyle style = ((AppTypography) composer.consume(LocalAppTypography.local)).bodyMedium;
               // Only the text, the muted colour and the style are supplied; the other arguments
               // are zero, null or false.
               TextHelper.showText(description, null, ((AppColors) composer.consume(LocalAppColors.local)).mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                       131066);
               String fastingLabel = StringResources.stringResource(R.string.settings_show_fasting_tab, composer);
               // Each tab toggle pairs its label with its own AppSettings flag and setter, in the
               // fixed order fasting, food, weight, workout.
               boolean showFasting = settings.showFastingTab;
               SettingsViewModel viewModel = this.viewModel;
               boolean changed = composer.changed(viewModel);
               Object fastingCallback = composer.rememberedValue();
               if (changed || fastingCallback == empty) {
                  fastingCallback = new FunctionRef(1, viewModel, SettingsViewModel.class, "setShowFastingTab",
                          "setShowFastingTab(Z)Lkotlinx/coroutines/Job;", 8, 12);
                  composer.updateRememberedValue(fastingCallback);
               }
               UiHelpers.ToggleRow(fastingLabel, showFasting, (CacheLookup) fastingCallback, composer, 0);
               String foodLabel = StringResources.stringResource(R.string.settings_show_food_tab, composer);
               boolean showFood = settings.showFoodTab;
               boolean changed2 = composer.changed(viewModel);
               Object foodCallback = composer.rememberedValue();
               if (changed2 || foodCallback == empty) {
                  foodCallback = new FunctionRef(1, viewModel, SettingsViewModel.class, "setShowFoodTab",
                          "setShowFoodTab(Z)Lkotlinx/coroutines/Job;", 8, 13);
                  composer.updateRememberedValue(foodCallback);
               }
               UiHelpers.ToggleRow(foodLabel, showFood, (CacheLookup) foodCallback, composer, 0);
               String weightLabel = StringResources.stringResource(R.string.settings_show_weight_tab, composer);
               boolean showWeight = settings.showWeightTab;
               boolean changed3 = composer.changed(viewModel);
               Object weightCallback = composer.rememberedValue();
               if (changed3 || weightCallback == empty) {
                  weightCallback = new FunctionRef(1, viewModel, SettingsViewModel.class, "setShowWeightTab",
                          "setShowWeightTab(Z)Lkotlinx/coroutines/Job;", 8, 14);
                  composer.updateRememberedValue(weightCallback);
               }
               UiHelpers.ToggleRow(weightLabel, showWeight, (CacheLookup) weightCallback, composer, 0);
               String workoutLabel = StringResources.stringResource(R.string.settings_show_workout_tab, composer);
               boolean showWorkout = settings.showWorkoutTab;
               boolean changed4 = composer.changed(viewModel);
               Object workoutCallback = composer.rememberedValue();
               if (changed4 || workoutCallback == empty) {
                  FunctionRef ref = new FunctionRef(1, viewModel, SettingsViewModel.class, "setShowWorkoutTab",
                          "setShowWorkoutTab(Z)Lkotlinx/coroutines/Job;", 8, 15);
                  composer.updateRememberedValue(ref);
                  workoutCallback = ref;
               }
               UiHelpers.ToggleRow(workoutLabel, showWorkout, (CacheLookup) workoutCallback, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
