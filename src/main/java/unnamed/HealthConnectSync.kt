/*
 * Keeps weight entries and workout sessions in sync between the local DAOs and Health Connect, in
 * both directions. performSync checks availability and the two settings flags, takes the mutex and
 * reads the granted permissions. computeSyncState then switches off any direction that lacks a
 * permission, after which import runs through fetchChanges and export through exportRecords. A
 * sync timestamp is stored only if every enabled direction succeeded. Import reuses a stored
 * changes token when it can, and otherwise falls back to initialImport, which reads the last 30
 * days and then drains changes from a fresh token.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.health.connect.client.HealthConnectClient
// The client's DeletionChange: the copy in this package never comes from Health Connect.
import androidx.health.connect.client.changes.DeletionChange
import androidx.health.connect.client.changes.UpsertionChange
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.DataOrigin
import androidx.health.connect.client.request.ChangesTokenRequest
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.health.connect.client.units.Mass
import com.peldera.spicycrab.data.db.entities.WeightEntry
import com.peldera.spicycrab.data.db.entities.WorkoutSession
import com.peldera.spicycrab.data.prefs.AppSettings
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex

class HealthConnectSync(
    val context: Context,
    val settingsStore: SettingsStore,
    val weightRepository: WeightDao,
    val workoutRepository: WorkoutSessionDao,
) {
    /**
     * Granting any one of these is enough for computeSyncState to keep import switched on.
     */
    val readPermissions = setOf(
        PermissionName.readPermission(WeightRecord::class),
        PermissionName.readPermission(ExerciseSessionRecord::class),
    )

    val writePermissions = setOf(
        PermissionName.writePermission(WeightRecord::class),
        PermissionName.writePermission(ExerciseSessionRecord::class),
    )

    /**
     * Serialises performSync runs: a second caller suspends at lock until the first has finished.
     */
    val healthSyncMutex = Mutex()

    /**
     * Picks a client from the SDK status: a provider update requirement throws
     * IllegalStateException through error(), and any other status not listed builds
     * ModernHealthClient on API 34 and above or LegacyHealthClient below it.
     */
    fun createHealthClient(): HealthConnectClient {
        val packageId = "com.google.android.apps.healthdata"
        return when (HealthConnectStatus.sdkStatus(context, packageId)) {
            HealthConnectClient.SDK_UNAVAILABLE -> {
                Toaster.fail("SDK version too low or running in a profile")
            }
            HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED -> {
                error("Service not available")
            }
            else -> if (Build.VERSION.SDK_INT >= 34) ModernHealthClient(context) else LegacyHealthClient(context, packageId)
        }
    }

    /**
     * True only when the status equals SDK_AVAILABLE, so every other status reports unavailable.
     */
    fun isAvailable(): Boolean =
        HealthConnectStatus.sdkStatus(
            context,
            "com.google.android.apps.healthdata"
        ) == HealthConnectClient.SDK_AVAILABLE

    suspend fun performSync() {
        if (!isAvailable()) return
        val settings = settingsStore.settings.first()
        // With both flags off, this returns before locking and leaves the timestamp untouched.
        if (!settings.healthEnabled && !settings.healthWriteEnabled) return

        // The lock is taken before try, so the finally block only unlocks a mutex this call
        // actually holds.
        healthSyncMutex.lock()
        try {
            // If reading permissions throws, the return exits performSync, and the finally block
            // still unlocks.
            val syncPermissions = runCatching {
                if (isAvailable())
                    createHealthClient().permissionController.getGrantedPermissions()
                else
                    emptySet()
            }.getOrElse { return }

            val syncState = computeSyncState(settings, syncPermissions)

            if (!syncState.first && !syncState.second) return

            var success = true

            if (syncState.first) {
                // runCatching swallows import exceptions, so export still runs; the && chain keeps
                // success false once any enabled direction fails.
                success = syncPermissions.any { it in readPermissions } &&
                    runCatching { fetchChanges(syncPermissions) }.isSuccess && success
            }
            if (syncState.second) {
                success = syncPermissions.any { it in writePermissions } &&
                    runCatching { exportRecords(syncPermissions) }.isSuccess && success
            }

            if (success) {
                // The timestamp is wall-clock milliseconds.
                settingsStore.update(SettingsEvent.HealthSyncTimestampUpdated(System.currentTimeMillis()))
            }
        } finally {
            healthSyncMutex.unlock(null)
        }
    }

    /**
     * Returns (import, export) and persistently clears any setting whose permissions are all
     * missing. For example, with healthEnabled true and only the weight write permission granted,
     * import is turned off and the result is (false, true).
     */
    suspend fun computeSyncState(
        settings: AppSettings,
        syncPermissions: Set<String>,
    ): Pair<Boolean, Boolean> {
        var shouldImport = settings.healthEnabled
        var shouldExport = settings.healthWriteEnabled

        if (shouldImport && readPermissions.none { it in syncPermissions }) {
            settingsStore.update(SettingsEvent.HealthImportEnabledChanged(false))
            shouldImport = false
        }
        if (shouldExport && writePermissions.none { it in syncPermissions }) {
            settingsStore.update(SettingsEvent.HealthExportEnabledChanged(false))
            shouldExport = false
        }

        return Pair(shouldImport, shouldExport)
    }

    /**
     * The key lists the readable types, sorted and comma-joined: both types give
     * "exercise,weight", and weight alone gives "weight".
     */
    suspend fun fetchChanges(syncPermissions: Set<String>) {
        val recordTypes = buildSet<KClass<out Record>> {
            if (PermissionName.readPermission(WeightRecord::class) in syncPermissions) add(WeightRecord::class)
            if (PermissionName.readPermission(ExerciseSessionRecord::class) in syncPermissions) add(ExerciseSessionRecord::class)
        }

        // No readable type means the stored token is neither used nor replaced.
        if (recordTypes.isEmpty()) return

        val currentDataTypes = buildList {
            if (WeightRecord::class in recordTypes) add("weight")
            if (ExerciseSessionRecord::class in recordTypes) add("exercise")
        }.sorted().joinToString(",")
        val storedToken = settingsStore.readChangesToken()

        // A stored token is only reused when it was issued for the same data types.
        val incrementalSuccess = storedToken != null && storedToken.second == currentDataTypes && runCatching {
            processChanges(storedToken.first, currentDataTypes)
        }.getOrElse { false }

        if (incrementalSuccess) return

        // Exceptions from the full import propagate to performSync's runCatching and mark the sync
        // as failed.
        initialImport(recordTypes, currentDataTypes)
    }

    /**
     * The token is taken before the reads, so edits made during the read are replayed afterwards.
     * Writes are keyed by the Health Connect id, so a replayed record updates its row instead of
     * duplicating it.
     */
    suspend fun initialImport(
        classes: Set<KClass<out Record>>,
        currentDataTypes: String,
    ) {
        // The window starts 30 days before the current instant.
        val since = Instant.now().minus(30, ChronoUnit.DAYS)
        val client = createHealthClient()
        val token = client.getChangesToken(ChangesTokenRequest(classes))

        if (WeightRecord::class in classes) {
            val request = ReadRecordsRequest(
                WeightRecord::class,
                TimeRangeFilter(since)
            )
            client.readRecords(request).records.forEach { record ->
                writeWeight(record)
            }
        }

        if (ExerciseSessionRecord::class in classes) {
            val request = ReadRecordsRequest(
                ExerciseSessionRecord::class,
                TimeRangeFilter(since)
            )
            client.readRecords(request).records.forEach { record ->
                writeWorkout(record)
            }
        }

        // On success, processChanges has already saved the token and type key.
        val success = processChanges(token, currentDataTypes)
        if (!success) {
            error("Health Connect change token expired during initial import")
        }
    }

    /**
     * Pages through getChanges until hasMore is false, applying each change in order. The last
     * nextChangesToken is saved with dataTypes only after every page has been applied. An expired
     * token returns false without saving anything.
     */
    suspend fun processChanges(token: String, dataTypes: String): Boolean {
        val client = createHealthClient()
        var currentToken = token
        while (true) {
            val response = client.getChanges(currentToken)
            if (response.changesTokenExpired) return false
            response.changes.forEach { change ->
                when (change) {
                    is UpsertionChange -> {
                        val record = change.record
                        // Upserts of other record types fall through the when and are ignored.
                        when (record) {
                            is WeightRecord -> writeWeight(record)
                            is ExerciseSessionRecord -> writeWorkout(record)
                        }
                    }

                    is DeletionChange -> {
                        // A deletion carries only the record id, not its type, so both tables are
                        // asked to delete by it.
                        val healthConnectId = change.recordId
                        weightRepository.deleteByHealthConnectIdSuspend(healthConnectId)
                        workoutRepository.deleteByHealthConnectIdSuspend(healthConnectId)
                    }
                }
            }
            currentToken = response.nextChangesToken
            if (!response.hasMore) break
        }
        settingsStore.update(
            SettingsEvent.HealthChangesTokenUpdated(
                token = currentToken,
                dataTypes = dataTypes,
            ),
        )
        return true
    }

    /**
     * Records whose origin is this app's own package were exported from here and are skipped. An
     * existing row keeps its local id and note, while time, weight in kilograms and the
     * modification time are overwritten.
     */
    suspend fun writeWeight(record: WeightRecord) {
        if (record.metadata.dataOrigin.packageName == context.packageName) return

        val healthConnectId = record.metadata.id
        val existing = weightRepository.getByHealthConnectIdSuspend(healthConnectId)

        val entry = WeightEntry(
            existing?.id ?: 0,
            record.time.toEpochMilli(),
            System.currentTimeMillis(),
            record.weight.inKilograms,
            existing?.note ?: "",
            record.metadata.id
        )

        if (existing == null) {
            weightRepository.insert(entry)
        } else {
            weightRepository.update(entry)
        }
    }

    /**
     * Same skip and lookup rule as writeWeight. Notes keep the existing text, then the record
     * title, then an empty string.
     */
    suspend fun writeWorkout(record: ExerciseSessionRecord) {
        if (record.metadata.dataOrigin.packageName == context.packageName) return

        val healthConnectId = record.metadata.id
        val existing = workoutRepository.getByHealthConnectIdSuspend(healthConnectId)

        val startTime = record.startTime.toEpochMilli()
        val endTime = record.endTime.toEpochMilli()

        val session = WorkoutSession(
            id = existing?.id ?: 0,
            modeName = "SIMPLE",
            startEpoch = startTime,
            endEpoch = endTime,
            totalSeconds = (endTime - startTime) / 1000,
            intervalSeconds = 0,
            exerciseSeconds = 0,
            restSeconds = 0,
            notes = existing?.notes ?: record.title ?: "",
            lastModifiedEpoch = System.currentTimeMillis(),
            healthConnectId = record.metadata.id
        )

        if (existing == null) {
            workoutRepository.insert(session)
        } else {
            workoutRepository.update(session)
        }
    }

    /**
     * Collects only rows with no Health Connect id and sends them in one insertRecords batch.
     * Nothing here writes an id back to those rows, so each run sends them again under the same
     * clientRecordId.
     */
    suspend fun exportRecords(syncPermissions: Set<String>) {
        val records = mutableListOf<Record>()

        if (PermissionName.writePermission(WeightRecord::class) in syncPermissions) {
            val weightEntries = weightRepository.allEntries().first()
            weightEntries.forEach { entry ->
                if (entry.healthConnectId != null) return@forEach
                records += WeightRecord(
                    time = Instant.ofEpochMilli(entry.timestampEpoch),
                    zoneOffset = null,
                    weight = Mass.kilograms(entry.weightKg),
                    metadata = Metadata(
                        recordingMethod = 3,
                        id = "",
                        dataOrigin = DataOrigin(""),
                        lastModifiedTime = Instant.EPOCH,
                        clientRecordId = "sf-weight-${entry.id}",
                        clientRecordVersion = entry.lastModifiedEpoch,
                        device = null,
                    )
                )
            }
        }

        if (PermissionName.writePermission(ExerciseSessionRecord::class) in syncPermissions) {
            val workouts = workoutRepository.allSessions().first()
            workouts.forEach { session ->
                if (session.healthConnectId != null || session.endEpoch == null) return@forEach
                records += ExerciseSessionRecord(
                    startTime = Instant.ofEpochMilli(session.startEpoch),
                    startZoneOffset = null,
                    endTime = Instant.ofEpochMilli(session.endEpoch!!),
                    endZoneOffset = null,
                    metadata = Metadata(
                        recordingMethod = 3,
                        id = "",
                        dataOrigin = DataOrigin(""),
                        lastModifiedTime = Instant.EPOCH,
                        clientRecordId = "sf-workout-${session.id}",
                        clientRecordVersion = session.lastModifiedEpoch,
                        device = null,
                    ),
                    exerciseType = 0,
                    title = session.notes.takeIf { !it.isBlank() },
                    notes = null,
                    segments = emptyList(),
                    laps = emptyList(),
                    exerciseRoute = null,
                    plannedExerciseSessionId = null,
                )
            }
        }

        if (records.isNotEmpty()) {
            val client = createHealthClient()
            client.insertRecords(records)
        }
    }

    /**
     * Deletes by client record id, meaning the "sf-weight-" or "sf-workout-" values built in
     * exportRecords, with no Health Connect ids. It only runs when export is enabled, and any
     * failure, including from createHealthClient, is swallowed.
     */
    suspend fun deleteFromHealthConnect(recordType: KClass<out Record>, clientRecordId: String) {
        if (!isAvailable()) return
        val settings = settingsStore.settings.first()
        if (!settings.healthWriteEnabled) return
        runCatching {
            val client = createHealthClient()
            client.deleteRecords(recordType, emptyList(), listOf(clientRecordId))
        }
    }

    /**
     * Only reconciles the settings with the granted permissions: it neither imports nor exports,
     * does not take the mutex, and discards the returned pair.
     */
    suspend fun syncData() {
        if (!isAvailable()) return
        // A failure to read permissions returns without changing any settings.
        val permissions = runCatching {
            if (isAvailable()) createHealthClient().permissionController.getGrantedPermissions()
            else emptySet()
        }.getOrElse { return }
        computeSyncState(
            settings = settingsStore.settings.first(),
            syncPermissions = permissions
        )
    }

}
