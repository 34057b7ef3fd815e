/*
 * Turns each incoming value into the form a downstream step expects and passes it on, picking one
 * of several mappings by the stage number fixed at construction. Each call casts the value to the
 * type its stage expects, derives a result and suspends on delegate.invoke with it. Stages 2 and 3
 * may derive nothing and then forward nothing. The secondary constructor builds the stage that
 * turns a raw preference snapshot into AppSettings; the other stages pick fields or derived
 * objects out of AppSettings, size values or store states.
 */
package unnamed

import com.peldera.spicycrab.data.prefs.AppSettings
import com.peldera.spicycrab.data.prefs.NutritionGoals
import kotlin.math.roundToInt

// Forwards each value to the delegate after applying the mapping selected by stage.
class SettingsMapper(
    val delegate: SuspendStep,
    val stage: Int,
) : SuspendStep {

    /**
     * Always selects stage 9, so instances built this way only turn preference snapshots into
     * AppSettings.
     */
    constructor(delegate: SuspendStep, store: SettingsStore) : this(delegate, 9)

    /**
     * The casts are unchecked, so a value of the wrong type for the stage throws
     * ClassCastException before the delegate is reached. Any stage outside 0 to 9, negatives
     * included, falls through to the last branch and forwards hapticsEnabled.
     */
    override suspend fun invoke(value: Any?) {
        when (stage) {
            0 -> {
                // Only the four show flags are bundled, in protein, carbs, fat, fiber order.
                val settings = value as AppSettings
                delegate.invoke(
                    MacroVisibility(settings.showProtein, settings.showCarbs, settings.showFat, settings.showFiber)
                )
            }
            1 -> delegate.invoke((value as AppSettings).darkTheme)
            2 -> {
                val size = value as PackedSize
                // 9205357640488583168L is the packed form of an unspecified size
                val target = if (size.packedValue == 9205357640488583168L) {
                    TargetSize.ORIGINAL
                } else if (size.width >= 0.5 && size.height >= 0.5) {
                    val width = size.width
                    val widthDimension = if (width.isFinite()) {
                        // roundToInt rounds half up, so a width of 99.5 becomes
                        // PixelDimension(100); infinite sides become UNDEFINED instead.
                        PixelDimension(size.width.roundToInt())
                    } else {
                        Dimensions.UNDEFINED
                    }
                    val height = size.height
                    val heightDimension = if (height.isFinite()) {
                        PixelDimension(size.height.roundToInt())
                    } else {
                        Dimensions.UNDEFINED
                    }
                    TargetSize(widthDimension, heightDimension)
                } else {
                    null
                }
                // The delegate is only called when a target was derived.
                if (target != null) {
                    delegate.invoke(target)
                }
            }
            3 -> {
                val constraints = value as PackedConstraints
                val packed = constraints.packedValue
                // Decode the packed bounds to find out whether the maximum width or height is zero
                val format = (3L and packed).toInt()
                // Traced through: low bits 0 give shift 0, 1 give 2, 2 give 3 and 3 give 5, so the
                // width field is 18 - shift bits read from bit shift + 46 and the height field is
                // shift + 13 bits read from bit 33.
                val shift = ((format and 2) shr 1) * 3 + ((format and 1) shl 1)
                // The check treats a field equal to 1 as a zero maximum.
                val widthIsZero = (((1 shl (18 - shift)) - 1 and (packed shr (shift + 46)).toInt()) - 1) == 0
                val heightIsZero = (((packed shr 33).toInt() and (1 shl (shift + 13)) - 1) - 1) == 0
                // A zero maximum on either axis yields no target; otherwise an unbounded axis maps
                // to UNDEFINED.
                val target = if (!(widthIsZero or heightIsZero)) {
                    val widthDimension = if (constraints.hasBoundedWidth) {
                        PixelDimension(constraints.maxWidth)
                    } else {
                        Dimensions.UNDEFINED
                    }
                    val heightDimension = if (constraints.hasBoundedHeight) {
                        PixelDimension(constraints.maxHeight)
                    } else {
                        Dimensions.UNDEFINED
                    }
                    TargetSize(widthDimension, heightDimension)
                } else {
                    null
                }
                if (target != null) {
                    delegate.invoke(target)
                }
            }
            4 -> {
                val state = value as StoreState
                // A failed state rethrows its stored cause to the caller, a data state is
                // unwrapped, and a pending or closed state raises IllegalStateException through
                // error.
                when (state) {
                    is FailedState -> throw state.cause
                    is DataState -> delegate.invoke(state.value)
                    is PendingState, is ClosedState ->
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Stages 5 and 8 both resolve the stored protocol key through FastingPlan.fromKey.
            5 -> delegate.invoke(FastingPlan.fromKey((value as AppSettings).fastingProtocol))
            6 -> delegate.invoke((value as AppSettings).notificationsEnabled)
            7 -> {
                val settings = value as AppSettings
                val object_ = AiModels.defaultOption
                // A custom plan needs a non-blank trimmed name, so "  " falls back to
                // AiModels.defaultOption, as does a plan id not found in AiModels.options.
                val plan = if (settings.planId == "custom") {
                    val displayName = settings.customPlanName.trim()
                    if (displayName.isNotEmpty()) {
                        // Only the id and the trimmed name come from settings; the other fields
                        // are fixed zero, false or null values.
                        FormState("custom", displayName, null, false, 0.0, 0, 0, 0.0, 0)
                    } else {
                        object_
                    }
                } else {
                    AiModels.options.find { planUiState -> planUiState.id == settings.planId } ?: object_
                }
                delegate.invoke(plan)
            }
            8 -> delegate.invoke(FastingPlan.fromKey((value as AppSettings).fastingProtocol))
            9 -> {
                val prefs = value as PreferenceSnapshot
                // Arguments are positional, so their order must match the AppSettings and
                // NutritionGoals constructors. Each absent key gets the fallback after ?:, so a
                // missing CALORIE_GOAL gives 2000, while PROFILE_NAME stays null when absent.
                delegate.invoke(
                    AppSettings(
                        prefs.get(SettingsStore.PROFILE_NAME),
                        prefs.get(SettingsStore.ONBOARDING_DONE) ?: false,
                        prefs.get(SettingsStore.NOTIFICATIONS_ENABLED) ?: true,
                        prefs.get(SettingsStore.HAPTICS_ENABLED) ?: true,
                        NutritionGoals(
                            prefs.get(SettingsStore.CALORIE_GOAL) ?: 2000,
                            prefs.get(SettingsStore.PROTEIN_GOAL) ?: 150,
                            prefs.get(SettingsStore.CARB_GOAL) ?: 220,
                            prefs.get(SettingsStore.FAT_GOAL) ?: 65,
                            prefs.get(SettingsStore.FIBER_GOAL) ?: 30,
                        ),
                        prefs.get(SettingsStore.FASTING_ENABLED) ?: false,
                        prefs.get(SettingsStore.WEEK_START_DAY) ?: 1,
                        prefs.get(SettingsStore.REMINDER_HOUR) ?: 8,
                        prefs.get(SettingsStore.REMINDER_MINUTE) ?: 0,
                        prefs.get(SettingsStore.FASTING_PROTOCOL) ?: "SIXTEEN_EIGHT",
                        prefs.get(SettingsStore.MEAL_REMINDERS) ?: true,
                        prefs.get(SettingsStore.WATER_REMINDERS) ?: true,
                        prefs.get(SettingsStore.SHOW_PROTEIN) ?: true,
                        prefs.get(SettingsStore.SHOW_CARBS) ?: true,
                        prefs.get(SettingsStore.SHOW_FAT) ?: true,
                        prefs.get(SettingsStore.SHOW_FIBER) ?: true,
                        prefs.get(SettingsStore.DARK_THEME) ?: false,
                        prefs.get(SettingsStore.ANALYTICS_OPT_IN) ?: false,
                        prefs.get(SettingsStore.FAST_IN_PROGRESS) ?: false,
                        prefs.get(SettingsStore.FAST_START_TIME) ?: 0L,
                        prefs.get(SettingsStore.PLAN_ID) ?: "fast",
                        prefs.get(SettingsStore.CUSTOM_PLAN_NAME) ?: "",
                    )
                )
            }
            else -> delegate.invoke((value as AppSettings).hapticsEnabled)
        }
    }
}
