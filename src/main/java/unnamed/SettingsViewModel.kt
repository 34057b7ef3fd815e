package unnamed

import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldera.spicycrab.R
import com.peldera.spicycrab.data.prefs.AppSettings
import com.peldera.spicycrab.data.prefs.NutritionGoals
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The settings screen's state and actions: every setting written to the settings store (the
 * reminder settings then reschedule the reminders), the AI model and the API key, backup export
 * and import, and the auto-backup folder with its last result.
 */
class SettingsViewModel(private val container: AppComponentImpl) : ViewModel() {
    @JvmField val settingsStore: SettingsStore = container.settingsStore

    /** ActionLambda's name for [settingsStore], the holder of the API key's preferences. */
    @JvmField val preferences: SettingsStore = settingsStore

    @JvmField val backupManager: BackupManager = container.backupManager

    /** Null until the store is first read. */
    @JvmField val settings: StateFlow<AppSettings?> = settingsStore.settings.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Whether an API key is saved; the AI card's state. */
    @JvmField val hasApiKey = StateSlot(storedApiKey() != null)

    /** ActionLambda's name for [hasApiKey]. */
    @JvmField val apiKeySet = hasApiKey

    @JvmField val aiState: StateFlow<Boolean> = hasApiKey

    /** A message for the snackbar, until the screen has shown it. */
    @JvmField val message = MutableStateFlow<String?>(null)

    @JvmField val backupState: StateFlow<AutoBackupState> = backupManager.state

    @JvmField val healthConnectSync: HealthConnectSync = container.healthConnectSync

    /** Whether Health Connect is there; the health card shows only then. */
    @JvmField val healthAvailable: Boolean = healthConnectSync.isAvailable()

    /** What the health card's read and write toggles ask Health Connect for. */
    @JvmField val healthReadPermissions: Set<String> = healthConnectSync.readPermissions

    @JvmField val healthWritePermissions: Set<String> = healthConnectSync.writePermissions

    fun setDefaultFastingMode(mode: String): Job = edit(StringArgAction(mode, 13))

    fun setAlmostThereEnabled(enabled: Boolean): Job = update(true) { it.copy(almostThereEnabled = enabled) }

    fun setEatingWindowClosingEnabled(enabled: Boolean): Job = update(true) { it.copy(eatingWindowClosingEnabled = enabled) }

    fun setGoals(goals: NutritionGoals): Job = update(false) { it.copy(goals = goals) }

    fun setWeightUnitKg(kg: Boolean): Job = update(false) { it.copy(weightUnitKg = kg) }

    fun setWeighInEnabled(enabled: Boolean): Job = update(true) { it.copy(weighInEnabled = enabled) }

    /** [day] 1 = Monday … 7 = Sunday. */
    fun setWeighInTime(day: Int, hour: Int, minute: Int): Job =
        update(true) { it.copy(weighInDay = day, weighInHour = hour, weighInMinute = minute) }

    fun setShowFastingTab(show: Boolean): Job = update(false) { it.copy(showFastingTab = show) }

    fun setShowFoodTab(show: Boolean): Job = update(false) { it.copy(showFoodTab = show) }

    fun setShowWeightTab(show: Boolean): Job = update(false) { it.copy(showWeightTab = show) }

    fun setShowWorkoutTab(show: Boolean): Job = update(false) { it.copy(showWorkoutTab = show) }

    /** An id of AiModels.options, or "custom" for [setCustomAiModel]'s model. */
    fun setAiModel(id: String): Job = edit(StringArgAction(id, 12))

    fun setCustomAiModel(model: String): Job = edit(StringArgAction(model, 10))

    /** The auto-backup folder's tree Uri; null clears it. */
    fun setExportFolder(uri: String?): Job = edit(StringArgAction(uri, 11))

    /** Saves [key]; a blank key removes the saved one. */
    fun saveApiKey(key: String) {
        val stored = key.takeUnless { it.isBlank() }
        val editor = preferences.prefs.edit()
        if (stored == null) editor.remove(API_KEY) else editor.putString(API_KEY, stored)
        editor.apply()
        apiKeySet.updateState(null, storedApiKey() != null)
    }

    fun clearApiKey() {
        settingsStore.prefs.edit().remove(API_KEY).apply()
        hasApiKey.updateState(null, false)
    }

    fun exportBackup(uri: Uri): Job = Coroutines.launch(viewModelScope, null, null, SettingsTask(this, uri, null, 3), 3)

    /** Restores the backup at [uri], merged into the data or replacing it. */
    fun importBackup(uri: Uri, merge: Boolean): Job = viewModelScope.launch {
        val result = withContext(Dispatchers.IO) { restoreBackup(container, uri, merge) }
        val outcome = result.getOrNull()
        report(result, if (outcome?.followUpFailed == true) R.string.settings_backup_restored_partly else R.string.settings_backup_restored,
            R.string.settings_backup_import_failed, outcome?.restored)
    }

    /** Import from Health Connect on or off (the permission state: a sync turns it off when none is granted). */
    fun setHealthEnabled(enabled: Boolean): Job =
        viewModelScope.launch { settingsStore.update(SettingsEvent.HealthImportEnabledChanged(enabled)) }

    /** Export to Health Connect on or off, as [setHealthEnabled]. */
    fun setHealthWriteEnabled(enabled: Boolean): Job =
        viewModelScope.launch { settingsStore.update(SettingsEvent.HealthExportEnabledChanged(enabled)) }

    /** The answer to the read (or [write]) permission request: that direction is on when one was granted. */
    fun onHealthPermissionsResult(write: Boolean, granted: Set<String>): Job =
        if (write) setHealthWriteEnabled(granted.any { it in healthWritePermissions })
        else setHealthEnabled(granted.any { it in healthReadPermissions })

    /** "Sync now": imports and exports as the settings and the granted permissions allow. */
    fun syncHealthNow(): Job = viewModelScope.launch { healthConnectSync.performSync() }

    fun clearMessage() {
        message.value = null
    }

    /** Says how an export or import went: [done] (with [count]) or [failed] with the error. */
    fun report(result: Result<*>, @StringRes done: Int, @StringRes failed: Int, count: Int? = null) {
        val context = container.context
        message.value = result.fold(
            { context.getString(done, count) },
            { context.getString(failed, it.message ?: it.javaClass.simpleName) },
        )
    }

    private fun storedApiKey(): String? = preferences.prefs.getString(API_KEY, null)?.takeUnless { it.isBlank() }

    private fun edit(block: StringArgAction): Job = viewModelScope.launch { settingsStore.edit(block) }

    private fun update(reschedule: Boolean, change: (AppSettings) -> AppSettings): Job = viewModelScope.launch {
        settingsStore.update(change)
        if (reschedule) container.rescheduleReminders()
    }

    private companion object {
        const val API_KEY = "openrouter_api_key"
    }
}
