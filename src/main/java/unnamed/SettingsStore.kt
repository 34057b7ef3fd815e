/*
 * Persists the app's settings in a Preferences DataStore, with one typed key per AppSettings
 * field. read builds an AppSettings from a snapshot and fills each absent key from a
 * default-constructed AppSettings. write stores every field back and removes the two nullable
 * string keys when they are null. settings maps each DataStore emission through read.
 * update(transform) does its read, transform and write inside one edit transaction, while
 * update(event) and edit(block) touch only the keys they name. readChangesToken reads the Health
 * Connect token pair, which is kept outside AppSettings, so read and write never touch it.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.peldera.spicycrab.data.prefs.AppSettings
import com.peldera.spicycrab.data.prefs.NutritionGoals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** A change that Health Connect sync records in the settings. */
sealed class SettingsEvent {
    /**
     * Written as-is under health_last_sync; read returns it as healthLastSync, and write later
     * re-saves whatever AppSettings holds.
     */
    data class HealthSyncTimestampUpdated(val epochMillis: Long) : SettingsEvent()

    data class HealthImportEnabledChanged(val enabled: Boolean) : SettingsEvent()

    data class HealthExportEnabledChanged(val enabled: Boolean) : SettingsEvent()

    /** The changes token Health Connect issued for [dataTypes] (a sorted, comma-joined list). */
    data class HealthChangesTokenUpdated(val token: String, val dataTypes: String) : SettingsEvent()
}

/** The DataStore editor handed to an edit block (StringArgAction cases 10 to 13). */
class MutablePrefs(@JvmField val preferences: MutablePreferences) {
    /**
     * Delegates to MutablePreferences.set, so the value is committed together with the rest of the
     * enclosing dataStore.edit block.
     */
    operator fun <T> set(key: Preferences.Key<T>, value: T) = preferences.set(key, value)

    /**
     * After removal, read falls back to the default, or to null for the export folder and profile
     * name keys.
     */
    fun <T> remove(key: Preferences.Key<T>) = preferences.remove(key)
}

/** The string settings that StringArgAction's edit blocks write. */
object PrefKeys {
    /**
     * Each alias is the same Key object as the companion field, so an edit block writing through
     * it changes exactly the value read returns for that AppSettings field.
     */
    @JvmField val nameKey = SettingsStore.CUSTOM_AI_MODEL
    /**
     * Because read gives this key no fallback, removing it through MutablePrefs makes
     * exportFolderUri null.
     */
    @JvmField val optionalTextKey = SettingsStore.EXPORT_FOLDER_URI
    @JvmField val selectionKey = SettingsStore.AI_MODEL
    @JvmField val labelKey = SettingsStore.DEFAULT_FASTING_MODE
}

/**
 * The settings, kept in DataStore preferences (file "settings"), one key per [AppSettings]
 * field; and [prefs], the SharedPreferences that hold the API key ("openrouter_api_key").
 */
class SettingsStore(context: Context, @JvmField val scope: CoroutineScope) {
    /**
     * The default scope runs DataStore work on the IO dispatcher, and its SupervisorJob keeps one
     * failed child from cancelling the scope.
     */
    constructor(context: Context) : this(context, CoroutineScope(Dispatchers.IO + SupervisorJob()))

    /**
     * DataStore allows only one active instance per file in a process, so two SettingsStore
     * objects alive at once would both open "settings".
     */
    @JvmField
    val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(scope = scope) {
        context.preferencesDataStoreFile("settings")
    }

    /**
     * A separate file from the DataStore one; SettingsViewModel reads and writes the API key here
     * directly.
     */
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("api_key", Context.MODE_PRIVATE)

    /** The current settings, then each change. */
    val settings: Flow<AppSettings> = dataStore.data.map(::read)

    /** Replaces the settings with [transform] of the current ones. */
    suspend fun update(transform: (AppSettings) -> AppSettings) {
        // read sees the preferences current inside the transaction, so concurrent updates are
        // applied one after another rather than overwriting each other; keys that write never
        // sets, such as the changes token pair, keep their stored values.
        dataStore.edit { write(it, transform(read(it))) }
    }

    /**
     * Writes only the keys the event carries and leaves every other setting as stored.
     */
    suspend fun update(event: SettingsEvent) {
        dataStore.edit {
            // The subject is sealed, so a new SettingsEvent subclass needs its own branch here.
            when (event) {
                is SettingsEvent.HealthSyncTimestampUpdated -> it[HEALTH_LAST_SYNC] = event.epochMillis
                is SettingsEvent.HealthImportEnabledChanged -> it[HEALTH_ENABLED] = event.enabled
                is SettingsEvent.HealthExportEnabledChanged -> it[HEALTH_WRITE_ENABLED] = event.enabled
                is SettingsEvent.HealthChangesTokenUpdated -> {
                    // Token and data types are written in the same edit, so readChangesToken never
                    // pairs one sync's token with another sync's types.
                    it[HEALTH_CHANGES_TOKEN] = event.token
                    it[HEALTH_CHANGES_DATA_TYPES] = event.dataTypes
                }
            }
        }
    }

    /** Runs an edit block such as StringArgAction(value, 10..13) on the stored preferences. */
    suspend fun edit(block: Function1<MutablePrefs, *>) {
        // A new MutablePrefs wraps each transaction's preferences; the block's return value is
        // ignored, and everything it sets or removes is committed together.
        dataStore.edit { block.invoke(MutablePrefs(it)) }
    }

    /** The stored Health Connect changes token and the data types it was issued for, or null. */
    suspend fun readChangesToken(): Pair<String, String>? {
        // first() takes the current snapshot once instead of following later changes.
        val prefs = dataStore.data.first()
        // A missing token gives null even if data types are stored.
        val token = prefs[HEALTH_CHANGES_TOKEN] ?: return null
        // A token without stored types gives an empty types string, e.g. ("abc", "").
        return token to (prefs[HEALTH_CHANGES_DATA_TYPES] ?: "")
    }

    /**
     * Arguments are positional, so their order must match AppSettings' constructor;
     * EXPORT_FOLDER_URI and PROFILE_NAME have no fallback and read as null when absent.
     */
    private fun read(p: Preferences): AppSettings {
        // Every missing key takes its value from DEFAULTS, so a fresh install reads as
        // AppSettings().
        val d = DEFAULTS
        return AppSettings(
            p[DEFAULT_FASTING_MODE] ?: d.defaultFastingMode, p[ALMOST_THERE] ?: d.almostThereEnabled,
            p[EATING_WINDOW_CLOSING] ?: d.eatingWindowClosingEnabled,
            NutritionGoals(
                p[CALORIE_GOAL] ?: d.goals.kcal, p[PROTEIN_GOAL] ?: d.goals.proteinG, p[CARB_GOAL] ?: d.goals.carbsG,
                p[FAT_GOAL] ?: d.goals.fatG, p[FIBER_GOAL] ?: d.goals.fiberG,
            ),
            p[WEIGHT_UNIT_KG] ?: d.weightUnitKg, p[WEIGH_IN_ENABLED] ?: d.weighInEnabled, p[WEIGH_IN_DAY] ?: d.weighInDay,
            p[WEIGH_IN_HOUR] ?: d.weighInHour, p[WEIGH_IN_MINUTE] ?: d.weighInMinute,
            p[SHOW_FASTING_TAB] ?: d.showFastingTab, p[SHOW_FOOD_TAB] ?: d.showFoodTab, p[SHOW_WEIGHT_TAB] ?: d.showWeightTab,
            p[SHOW_WORKOUT_TAB] ?: d.showWorkoutTab, p[AI_ENABLED] ?: d.aiEnabled, p[SAVE_IMAGES] ?: d.saveImages,
            p[AI_MODEL] ?: d.aiModel, p[CUSTOM_AI_MODEL] ?: d.customAiModel, p[EXPORT_FOLDER_URI],
            p[HEALTH_ENABLED] ?: d.healthEnabled, p[HEALTH_WRITE_ENABLED] ?: d.healthWriteEnabled,
            p[HEALTH_LAST_SYNC] ?: d.healthLastSync, p[PROFILE_NAME], p[ONBOARDING_DONE] ?: d.onboardingDone,
            p[NOTIFICATIONS_ENABLED] ?: d.notificationsEnabled, p[HAPTICS_ENABLED] ?: d.hapticsEnabled,
            p[FASTING_ENABLED] ?: d.fastingEnabled, p[WEEK_START_DAY] ?: d.weekStartDay, p[REMINDER_HOUR] ?: d.reminderHour,
            p[REMINDER_MINUTE] ?: d.reminderMinute, p[FASTING_PROTOCOL] ?: d.fastingProtocol,
            p[MEAL_REMINDERS] ?: d.mealReminders, p[WATER_REMINDERS] ?: d.waterReminders,
            p[SHOW_PROTEIN] ?: d.showProtein, p[SHOW_CARBS] ?: d.showCarbs, p[SHOW_FAT] ?: d.showFat,
            p[SHOW_FIBER] ?: d.showFiber, p[DARK_THEME] ?: d.darkTheme, p[ANALYTICS_OPT_IN] ?: d.analyticsOptIn,
            p[FAST_IN_PROGRESS] ?: d.fastInProgress, p[FAST_START_TIME] ?: d.fastStartTime, p[PLAN_ID] ?: d.planId,
            p[CUSTOM_PLAN_NAME] ?: d.customPlanName,
            p[SHOW_MACROS] ?: d.showMacros, p[SHOW_ATL] ?: d.showATL, p[SHOW_BMI] ?: d.showBMI, p[SHOW_TDEE] ?: d.showTDEE,
        )
    }

    /**
     * Writes every AppSettings field on each call, so an update(transform) also saves defaults
     * that read had filled in for absent keys.
     */
    private fun write(p: MutablePreferences, s: AppSettings) {
        p[DEFAULT_FASTING_MODE] = s.defaultFastingMode; p[ALMOST_THERE] = s.almostThereEnabled
        p[EATING_WINDOW_CLOSING] = s.eatingWindowClosingEnabled
        p[CALORIE_GOAL] = s.goals.kcal; p[PROTEIN_GOAL] = s.goals.proteinG; p[CARB_GOAL] = s.goals.carbsG
        p[FAT_GOAL] = s.goals.fatG; p[FIBER_GOAL] = s.goals.fiberG
        p[WEIGHT_UNIT_KG] = s.weightUnitKg; p[WEIGH_IN_ENABLED] = s.weighInEnabled; p[WEIGH_IN_DAY] = s.weighInDay
        p[WEIGH_IN_HOUR] = s.weighInHour; p[WEIGH_IN_MINUTE] = s.weighInMinute
        p[SHOW_FASTING_TAB] = s.showFastingTab; p[SHOW_FOOD_TAB] = s.showFoodTab; p[SHOW_WEIGHT_TAB] = s.showWeightTab
        p[SHOW_WORKOUT_TAB] = s.showWorkoutTab; p[AI_ENABLED] = s.aiEnabled; p[SAVE_IMAGES] = s.saveImages
        p[AI_MODEL] = s.aiModel; p[CUSTOM_AI_MODEL] = s.customAiModel
        // A null URI removes the key rather than keeping the old one, so the next read returns
        // null.
        s.exportFolderUri?.let { p[EXPORT_FOLDER_URI] = it } ?: p.remove(EXPORT_FOLDER_URI)
        p[HEALTH_ENABLED] = s.healthEnabled; p[HEALTH_WRITE_ENABLED] = s.healthWriteEnabled; p[HEALTH_LAST_SYNC] = s.healthLastSync
        // Same rule as the export folder: a null profile name deletes the stored one.
        s.profileName?.let { p[PROFILE_NAME] = it } ?: p.remove(PROFILE_NAME)
        p[ONBOARDING_DONE] = s.onboardingDone; p[NOTIFICATIONS_ENABLED] = s.notificationsEnabled
        p[HAPTICS_ENABLED] = s.hapticsEnabled; p[FASTING_ENABLED] = s.fastingEnabled; p[WEEK_START_DAY] = s.weekStartDay
        p[REMINDER_HOUR] = s.reminderHour; p[REMINDER_MINUTE] = s.reminderMinute; p[FASTING_PROTOCOL] = s.fastingProtocol
        p[MEAL_REMINDERS] = s.mealReminders; p[WATER_REMINDERS] = s.waterReminders; p[SHOW_PROTEIN] = s.showProtein
        p[SHOW_CARBS] = s.showCarbs; p[SHOW_FAT] = s.showFat; p[SHOW_FIBER] = s.showFiber; p[DARK_THEME] = s.darkTheme
        p[ANALYTICS_OPT_IN] = s.analyticsOptIn; p[FAST_IN_PROGRESS] = s.fastInProgress; p[FAST_START_TIME] = s.fastStartTime
        p[PLAN_ID] = s.planId; p[CUSTOM_PLAN_NAME] = s.customPlanName
        p[SHOW_MACROS] = s.showMacros; p[SHOW_ATL] = s.showATL; p[SHOW_BMI] = s.showBMI; p[SHOW_TDEE] = s.showTDEE
    }

    companion object {
        /**
         * Built once and shared by every read as the source of fallback values.
         */
        private val DEFAULTS = AppSettings()

        /**
         * These strings are the names stored on disk; renaming one leaves the old value unread,
         * and read falls back to the default.
         */
        @JvmField val DEFAULT_FASTING_MODE = stringPreferencesKey("default_fasting_mode")
        @JvmField val ALMOST_THERE = booleanPreferencesKey("almost_there_enabled")
        @JvmField val EATING_WINDOW_CLOSING = booleanPreferencesKey("eating_window_closing_enabled")
        /**
         * The nutrition goals are ints, matching NutritionGoals' fields that read and write copy.
         */
        @JvmField val CALORIE_GOAL = intPreferencesKey("calorie_goal")
        @JvmField val PROTEIN_GOAL = intPreferencesKey("protein_goal")
        @JvmField val CARB_GOAL = intPreferencesKey("carb_goal")
        @JvmField val FAT_GOAL = intPreferencesKey("fat_goal")
        @JvmField val FIBER_GOAL = intPreferencesKey("fiber_goal")
        @JvmField val WEIGHT_UNIT_KG = booleanPreferencesKey("weight_unit_kg")
        @JvmField val WEIGH_IN_ENABLED = booleanPreferencesKey("weigh_in_enabled")
        /**
         * Holds whatever day number the caller passed; SettingsViewModel documents 1 as Monday and
         * 7 as Sunday.
         */
        @JvmField val WEIGH_IN_DAY = intPreferencesKey("weigh_in_day")
        @JvmField val WEIGH_IN_HOUR = intPreferencesKey("weigh_in_hour")
        @JvmField val WEIGH_IN_MINUTE = intPreferencesKey("weigh_in_minute")
        @JvmField val SHOW_FASTING_TAB = booleanPreferencesKey("show_fasting_tab")
        @JvmField val SHOW_FOOD_TAB = booleanPreferencesKey("show_food_tab")
        @JvmField val SHOW_WEIGHT_TAB = booleanPreferencesKey("show_weight_tab")
        @JvmField val SHOW_WORKOUT_TAB = booleanPreferencesKey("show_workout_tab")
        @JvmField val AI_ENABLED = booleanPreferencesKey("ai_enabled")
        @JvmField val SAVE_IMAGES = booleanPreferencesKey("save_images")
        @JvmField val AI_MODEL = stringPreferencesKey("ai_model")
        @JvmField val CUSTOM_AI_MODEL = stringPreferencesKey("custom_ai_model")
        @JvmField val EXPORT_FOLDER_URI = stringPreferencesKey("export_folder_uri")
        @JvmField val HEALTH_ENABLED = booleanPreferencesKey("health_enabled")
        @JvmField val HEALTH_WRITE_ENABLED = booleanPreferencesKey("health_write_enabled")
        /**
         * Epoch milliseconds set through HealthSyncTimestampUpdated or through write.
         */
        @JvmField val HEALTH_LAST_SYNC = longPreferencesKey("health_last_sync")
        /**
         * Only update(event) writes this key and its data-types partner, and only readChangesToken
         * reads them.
         */
        @JvmField val HEALTH_CHANGES_TOKEN = stringPreferencesKey("health_changes_token")
        @JvmField val HEALTH_CHANGES_DATA_TYPES = stringPreferencesKey("health_changes_data_types")
        @JvmField val PROFILE_NAME = stringPreferencesKey("profile_name")
        @JvmField val ONBOARDING_DONE = booleanPreferencesKey("onboarding_done")
        @JvmField val NOTIFICATIONS_ENABLED = booleanPreferencesKey("notifications_enabled")
        @JvmField val HAPTICS_ENABLED = booleanPreferencesKey("haptics_enabled")
        @JvmField val FASTING_ENABLED = booleanPreferencesKey("fasting_enabled")
        @JvmField val WEEK_START_DAY = intPreferencesKey("week_start_day")
        @JvmField val REMINDER_HOUR = intPreferencesKey("reminder_hour")
        @JvmField val REMINDER_MINUTE = intPreferencesKey("reminder_minute")
        @JvmField val FASTING_PROTOCOL = stringPreferencesKey("fasting_protocol")
        @JvmField val MEAL_REMINDERS = booleanPreferencesKey("meal_reminders")
        @JvmField val WATER_REMINDERS = booleanPreferencesKey("water_reminders")
        @JvmField val SHOW_PROTEIN = booleanPreferencesKey("show_protein")
        @JvmField val SHOW_CARBS = booleanPreferencesKey("show_carbs")
        @JvmField val SHOW_FAT = booleanPreferencesKey("show_fat")
        @JvmField val SHOW_FIBER = booleanPreferencesKey("show_fiber")
        @JvmField val DARK_THEME = booleanPreferencesKey("dark_theme")
        @JvmField val ANALYTICS_OPT_IN = booleanPreferencesKey("analytics_opt_in")
        @JvmField val FAST_IN_PROGRESS = booleanPreferencesKey("fast_in_progress")
        /**
         * A long, stored and read by write and read like the other fields.
         */
        @JvmField val FAST_START_TIME = longPreferencesKey("fast_start_time")
        @JvmField val PLAN_ID = stringPreferencesKey("plan_id")
        @JvmField val CUSTOM_PLAN_NAME = stringPreferencesKey("custom_plan_name")
        @JvmField val SHOW_MACROS = booleanPreferencesKey("show_macros")
        @JvmField val SHOW_ATL = booleanPreferencesKey("show_atl")
        @JvmField val SHOW_BMI = booleanPreferencesKey("show_bmi")
        @JvmField val SHOW_TDEE = booleanPreferencesKey("show_tdee")
    }
}
