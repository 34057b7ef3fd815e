package com.peldera.spicycrab.data.db.entities

import kotlinx.serialization.Serializable

/** One logged food (table food_entries). imagePath is the saved photo's absolute path, or null. */
@Serializable
data class FoodEntry(
    @JvmField val id: Long = 0,
    @JvmField val timestampEpoch: Long,
    @JvmField val lastModifiedEpoch: Long,
    @JvmField val itemName: String,
    @JvmField val grams: Double,
    @JvmField val kcal: Double,
    @JvmField val proteinG: Double,
    @JvmField val carbsG: Double,
    @JvmField val fatG: Double,
    @JvmField val fiberG: Double,
    @JvmField val comment: String,
    @JvmField val modelUsed: String,
    @JvmField val confidence: String,
    @JvmField val imagePath: String? = null,
)
