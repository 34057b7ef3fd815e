package com.peldera.spicycrab.ui.weight

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldera.spicycrab.data.db.entities.WeightEntry
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.SettingsStore
import unnamed.StateSlot
import unnamed.UnitConverter
import unnamed.WeightDao

/**
 * The weight screen's view model: the entries, the chosen range and the unit, kg or lb as the
 * settings say; and the entry dialog that adds or edits one.
 */
class WeightViewModel(
    private val weightDao: WeightDao,
    settingsStore: SettingsStore,
    @JvmField val converter: UnitConverter,
) : ViewModel() {
    @JvmField val range = StateSlot(WeightRange.MONTH)

    /** Whether the entry dialog is open, and the entry it edits (null: a new one). */
    @JvmField val dialogOpen = StateSlot(false)
    @JvmField val editingEntry = StateSlot<WeightEntry?>(null)

    @JvmField
    val uiState: StateFlow<WeightUiState> =
        combine(range, weightDao.allEntries(), settingsStore.settings) { range, entries, settings ->
            WeightUiState(range, entries, settings.weightUnitKg)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, WeightUiState(range.value, emptyList(), true))

    /** A weight in kg as the screen shows it. */
    fun toDisplay(kg: Double): Double = converter.toDisplay(kg, uiState.value.useKg)

    fun setRange(range: WeightRange) {
        this.range.value = range
    }

    fun openAdd() {
        editingEntry.value = null
        dialogOpen.value = true
    }

    fun openEdit(entry: WeightEntry) {
        editingEntry.value = entry
        dialogOpen.value = true
    }

    fun dismissDialog() {
        dialogOpen.value = false
        editingEntry.value = null
    }

    /** Saves the dialog's weight, given in the unit shown: a new entry now, or the edited one. */
    fun save(weight: Double, note: String) {
        val kg = converter.toKg(weight, uiState.value.useKg)
        val editing = editingEntry.value
        val now = System.currentTimeMillis()
        dismissDialog()
        viewModelScope.launch {
            if (editing == null) {
                weightDao.insert(WeightEntry(0L, now, now, kg, note, null))
            } else {
                weightDao.update(WeightEntry(editing.id, editing.timestampEpoch, now, kg, note, editing.healthConnectId))
            }
        }
    }

    fun delete(entry: WeightEntry) {
        viewModelScope.launch { weightDao.delete(entry) }
    }
}
