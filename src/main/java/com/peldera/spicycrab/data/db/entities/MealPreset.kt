package com.peldera.spicycrab.data.db.entities

import kotlinx.serialization.Serializable

/** A saved meal that can be logged again (table meal_presets). */
@Serializable
data class MealPreset(
    @JvmField val id: Long = 0,
    @JvmField val name: String,
    @JvmField val grams: Double,
    @JvmField val kcal: Double,
    @JvmField val proteinG: Double,
    @JvmField val carbsG: Double,
    @JvmField val fatG: Double,
    @JvmField val fiberG: Double,
    @JvmField val comment: String,
    @JvmField val createdEpoch: Long,
)
