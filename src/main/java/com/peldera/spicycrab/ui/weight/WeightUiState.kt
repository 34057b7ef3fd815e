package com.peldera.spicycrab.ui.weight

import com.peldera.spicycrab.data.db.entities.WeightEntry

/** What the weight screen shows: every entry (newest first), the chosen range and the unit. */
data class WeightUiState(
    @JvmField val range: WeightRange,
    @JvmField val entries: List<WeightEntry>,
    @JvmField val useKg: Boolean,
)
