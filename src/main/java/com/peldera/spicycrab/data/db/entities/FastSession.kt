package com.peldera.spicycrab.data.db.entities

import kotlinx.serialization.Serializable

/** One fast (table fast_sessions). endEpoch is null while the fast runs; epochs are milliseconds. */
@Serializable
data class FastSession(
    @JvmField val id: Long = 0,
    @JvmField val modeName: String,
    @JvmField val targetSeconds: Long,
    @JvmField val eatingWindowSeconds: Long,
    @JvmField val startEpoch: Long,
    @JvmField val endEpoch: Long? = null,
    @JvmField val completed: Boolean = false,
)
