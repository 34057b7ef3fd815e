// A stand-in for the Health Connect provider, a device service that this host (Robolectric) lacks.
// Not Health Connect: it keeps the records and a change log in memory, for one process, and
// answers the HealthConnectClient calls that HealthConnectSync makes (granted permissions, insert,
// delete, read, changes tokens and changes). The container installs it under Robolectric; a test
// may install a fresh one (HealthConnectStatus.standIn) and grant permissions on it.
package com.peldera.spicycrab.standin

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.aggregate.AggregationResult
import androidx.health.connect.client.aggregate.AggregationResultGroupedByDuration
import androidx.health.connect.client.aggregate.AggregationResultGroupedByPeriod
import androidx.health.connect.client.changes.Change
import androidx.health.connect.client.changes.DeletionChange
import androidx.health.connect.client.changes.UpsertionChange
import androidx.health.connect.client.records.ExerciseRouteResult
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.records.metadata.Device
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.request.AggregateGroupByDurationRequest
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.request.ChangesTokenRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.response.ChangesResponse
import androidx.health.connect.client.response.InsertRecordsResponse
import androidx.health.connect.client.response.ReadRecordResponse
import androidx.health.connect.client.response.ReadRecordsResponse
import androidx.health.connect.client.time.TimeRangeFilter
import java.time.Instant
import java.util.UUID
import kotlin.reflect.KClass

/** The provider for the app [callerPackage]: what it inserts gets that data origin. */
class HealthConnectStandIn(private val callerPackage: String) : HealthConnectClient, PermissionController {
    /** The permissions the user granted to the app (the provider's own screen grants them). */
    val grantedPermissions: MutableSet<String> = mutableSetOf()

    private val records = mutableListOf<Record>()

    /** Every insert and delete, in order, with the record type it concerns. */
    private val changeLog = mutableListOf<Pair<KClass<out Record>, Change>>()

    /** A changes token: the change log's length when it was issued, and its record types. */
    private val tokens = mutableMapOf<String, Pair<Int, Set<KClass<out Record>>>>()

    override val permissionController: PermissionController get() = this

    override suspend fun getGrantedPermissions(): Set<String> = grantedPermissions.toSet()

    override suspend fun revokeAllPermissions() = grantedPermissions.clear()

    override suspend fun insertRecords(records: List<Record>): InsertRecordsResponse =
        InsertRecordsResponse(insertAs(callerPackage, records))

    /**
     * Inserts [records] as the app [packageName] wrote them; a record with the client record id of
     * one stored for that app replaces it. Returns the records' ids.
     */
    fun insertAs(packageName: String, records: List<Record>): List<String> = records.map { record ->
        val clientId = record.metadata.clientRecordId
        val old = this.records.firstOrNull {
            clientId != null && it.metadata.clientRecordId == clientId &&
                it.metadata.dataOrigin.packageName == packageName && it::class == record::class
        }
        val id = old?.metadata?.id ?: UUID.randomUUID().toString()
        val stored = withMetadata(record, metadata(record.metadata, id, packageName))
        if (old != null) this.records.remove(old)
        this.records += stored
        changeLog += record::class to UpsertionChange(stored)
        id
    }

    override suspend fun deleteRecords(
        recordType: KClass<out Record>,
        recordIdsList: List<String>,
        clientRecordIdsList: List<String>,
    ) {
        val gone = records.filter {
            it::class == recordType && (it.metadata.id in recordIdsList ||
                (it.metadata.dataOrigin.packageName == callerPackage && it.metadata.clientRecordId in clientRecordIdsList))
        }
        records -= gone.toSet()
        gone.forEach { changeLog += recordType to DeletionChange(it.metadata.id) }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <T : Record> readRecords(request: ReadRecordsRequest<T>): ReadRecordsResponse<T> {
        val found = records.filter { it::class == request.recordType && inRange(it, request.timeRangeFilter) }
            .sortedBy { time(it) }
            .let { if (request.ascendingOrder) it else it.reversed() }
        return ReadRecordsResponse(found.take(request.pageSize) as List<T>, null)
    }

    override suspend fun getChangesToken(request: ChangesTokenRequest): String {
        val token = UUID.randomUUID().toString()
        tokens[token] = changeLog.size to request.recordTypes
        return token
    }

    /** All changes since [changesToken] in one page; an unknown token has expired. */
    override suspend fun getChanges(changesToken: String): ChangesResponse {
        val (from, types) = tokens[changesToken] ?: return ChangesResponse(emptyList(), changesToken, false, true)
        val changes = changeLog.drop(from).filter { it.first in types }.map { it.second }
        val next = UUID.randomUUID().toString()
        tokens[next] = changeLog.size to types
        return ChangesResponse(changes, next, false, false)
    }

    private fun time(record: Record): Instant = when (record) {
        is WeightRecord -> record.time
        is ExerciseSessionRecord -> record.startTime
        else -> Instant.EPOCH
    }

    private fun inRange(record: Record, filter: TimeRangeFilter): Boolean {
        val time = time(record)
        return (filter.startTime?.let { !time.isBefore(it) } ?: true) && (filter.endTime?.let { time.isBefore(it) } ?: true)
    }

    /** The provider's metadata: the record's own, with the id, origin and time the provider sets. */
    private fun metadata(given: Metadata, id: String, packageName: String): Metadata =
        // The full constructor is internal to the client library: only the provider's side builds it.
        Metadata::class.java.getConstructor(
            Int::class.java, String::class.java, DataOrigin::class.java, Instant::class.java,
            String::class.java, Long::class.java, Device::class.java,
        ).newInstance(
            given.recordingMethod, id, DataOrigin(packageName), Instant.now(),
            given.clientRecordId, given.clientRecordVersion, given.device,
        )

    private fun withMetadata(record: Record, metadata: Metadata): Record = when (record) {
        is WeightRecord -> WeightRecord(record.time, record.zoneOffset, record.weight, metadata)
        is ExerciseSessionRecord -> ExerciseSessionRecord(
            record.startTime, record.startZoneOffset, record.endTime, record.endZoneOffset, metadata,
            record.exerciseType, record.title, record.notes, record.segments, record.laps,
            (record.exerciseRouteResult as? ExerciseRouteResult.Data)?.exerciseRoute, record.plannedExerciseSessionId,
        )
        else -> throw UnsupportedOperationException("The stand-in keeps weights and exercise sessions only")
    }

    // The calls the app does not make.

    override suspend fun updateRecords(records: List<Record>) = unsupported()

    override suspend fun deleteRecords(recordType: KClass<out Record>, timeRangeFilter: TimeRangeFilter) = unsupported()

    override suspend fun <T : Record> readRecord(recordType: KClass<T>, recordId: String): ReadRecordResponse<T> =
        unsupported()

    override suspend fun aggregate(request: AggregateRequest): AggregationResult = unsupported()

    override suspend fun aggregateGroupByDuration(request: AggregateGroupByDurationRequest):
        List<AggregationResultGroupedByDuration> = unsupported()

    override suspend fun aggregateGroupByPeriod(request: AggregateGroupByPeriodRequest):
        List<AggregationResultGroupedByPeriod> = unsupported()

    private fun unsupported(): Nothing = throw UnsupportedOperationException("Not offered by the Health Connect stand-in")
}
