package com.peldera.spicycrab.data.db.entities

import kotlinx.serialization.Serializable

/**
 * One workout (table workout_sessions). endEpoch is null while it runs; activePhaseName and
 * phaseStartEpoch hold the running phase.
 */
@Serializable
data class WorkoutSession(
    @JvmField val id: Long = 0,
    @JvmField val modeName: String,
    @JvmField val startEpoch: Long,
    @JvmField val endEpoch: Long? = null,
    @JvmField val totalSeconds: Long,
    @JvmField val intervalSeconds: Int,
    @JvmField val exerciseSeconds: Long,
    @JvmField val restSeconds: Long,
    @JvmField val notes: String,
    @JvmField val lastModifiedEpoch: Long,
    @JvmField val healthConnectId: String? = null,
    @JvmField val activePhaseName: String? = null,
    @JvmField val phaseStartEpoch: Long? = null,
)
