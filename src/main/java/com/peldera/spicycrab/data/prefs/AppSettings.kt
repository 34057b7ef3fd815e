package com.peldera.spicycrab.data.prefs

import kotlinx.serialization.Serializable

/**
 * Every setting, as the settings screen shows them and the backup carries them. The fields from
 * profileName on are the ones SettingsMapper reads and builds; no screen of this app shows them.
 */
@Serializable
data class AppSettings(
    @JvmField val defaultFastingMode: String = "SIXTEEN_EIGHT",
    @JvmField val almostThereEnabled: Boolean = true,
    @JvmField val eatingWindowClosingEnabled: Boolean = true,
    @JvmField val goals: NutritionGoals = NutritionGoals(2000, 150, 220, 65, 30),
    @JvmField val weightUnitKg: Boolean = true,
    @JvmField val weighInEnabled: Boolean = false,
    /** 1 = Monday … 7 = Sunday. */
    @JvmField val weighInDay: Int = 1,
    @JvmField val weighInHour: Int = 8,
    @JvmField val weighInMinute: Int = 0,
    @JvmField val showFastingTab: Boolean = true,
    @JvmField val showFoodTab: Boolean = true,
    @JvmField val showWeightTab: Boolean = true,
    @JvmField val showWorkoutTab: Boolean = true,
    @JvmField val aiEnabled: Boolean = true,
    @JvmField val saveImages: Boolean = true,
    /** fast, balanced, accurate or custom (then customAiModel is the model id). */
    @JvmField val aiModel: String = "balanced",
    @JvmField val customAiModel: String = "",
    /** The auto-backup folder's tree Uri, or null. */
    @JvmField val exportFolderUri: String? = null,
    /** Health Connect import, export, and the last sync's time (epoch ms, 0 = never). */
    @JvmField val healthEnabled: Boolean = false,
    @JvmField val healthWriteEnabled: Boolean = false,
    @JvmField val healthLastSync: Long = 0L,
    @JvmField val profileName: String? = null,
    @JvmField val onboardingDone: Boolean = false,
    @JvmField val notificationsEnabled: Boolean = true,
    @JvmField val hapticsEnabled: Boolean = true,
    @JvmField val fastingEnabled: Boolean = false,
    @JvmField val weekStartDay: Int = 1,
    @JvmField val reminderHour: Int = 8,
    @JvmField val reminderMinute: Int = 0,
    @JvmField val fastingProtocol: String = "SIXTEEN_EIGHT",
    @JvmField val mealReminders: Boolean = true,
    @JvmField val waterReminders: Boolean = true,
    @JvmField val showProtein: Boolean = true,
    @JvmField val showCarbs: Boolean = true,
    @JvmField val showFat: Boolean = true,
    @JvmField val showFiber: Boolean = true,
    @JvmField val darkTheme: Boolean = false,
    @JvmField val analyticsOptIn: Boolean = false,
    @JvmField val fastInProgress: Boolean = false,
    @JvmField val fastStartTime: Long = 0L,
    @JvmField val planId: String = "fast",
    @JvmField val customPlanName: String = "",
    /** The home screen's optional cards (CalendarState): macros, training load, BMI and TDEE. */
    @JvmField val showMacros: Boolean = true,
    @JvmField val showATL: Boolean = false,
    @JvmField val showBMI: Boolean = false,
    @JvmField val showTDEE: Boolean = false,
) {
    /** SettingsMapper's form: its fields in its order, the others at their defaults. */
    constructor(
        profileName: String?, onboardingDone: Boolean, notificationsEnabled: Boolean, hapticsEnabled: Boolean,
        goals: NutritionGoals, fastingEnabled: Boolean, weekStartDay: Int, reminderHour: Int, reminderMinute: Int,
        fastingProtocol: String, mealReminders: Boolean, waterReminders: Boolean, showProtein: Boolean,
        showCarbs: Boolean, showFat: Boolean, showFiber: Boolean, darkTheme: Boolean, analyticsOptIn: Boolean,
        fastInProgress: Boolean, fastStartTime: Long, planId: String, customPlanName: String,
    ) : this(
        healthLastSync = 0L, goals = goals, profileName = profileName, onboardingDone = onboardingDone, notificationsEnabled = notificationsEnabled,
        hapticsEnabled = hapticsEnabled, fastingEnabled = fastingEnabled, weekStartDay = weekStartDay,
        reminderHour = reminderHour, reminderMinute = reminderMinute, fastingProtocol = fastingProtocol,
        mealReminders = mealReminders, waterReminders = waterReminders, showProtein = showProtein,
        showCarbs = showCarbs, showFat = showFat, showFiber = showFiber, darkTheme = darkTheme,
        analyticsOptIn = analyticsOptIn, fastInProgress = fastInProgress, fastStartTime = fastStartTime,
        planId = planId, customPlanName = customPlanName,
    )
}
