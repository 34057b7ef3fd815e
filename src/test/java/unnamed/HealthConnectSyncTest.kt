/*
 * Robolectric tests run the Health Connect sync against a HealthConnectStandIn client, which each
 * test instance installs through HealthConnectStatus.clientOverride. Each test turns on a flag in
 * the settings store, grants permissions on HealthConnectStandIn, and seeds rows in the DAOs or
 * records in the client. It then calls performSync and checks both the DAOs and the client. The
 * tests cover export with client record ids over repeated runs, import of other packages' records
 * with later deletions and additions, and a run without permissions.
 */
package unnamed

import android.app.Application
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.Record
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.request.ReadRecordsRequest
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.health.connect.client.units.Mass
import androidx.test.core.app.ApplicationProvider
import com.peldera.spicycrab.data.db.entities.WeightEntry
import com.peldera.spicycrab.data.db.entities.WorkoutSession
import com.peldera.spicycrab.standin.HealthConnectStandIn
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthConnectSyncTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val component = AppComponentImpl(context)
    /**
     * The override is assigned before healthConnectSync is read on the next line, so the
     * component's sync is built after HealthConnectStandIn is in place.
     */
    private val standIn = HealthConnectStandIn(context.packageName).also { HealthConnectStatus.clientOverride = it }
    private val sync = component.healthConnectSync
    private val store = component.settingsStore
    /**
     * One instant is fixed per test instance, so seeded rows and records share the same time.
     */
    private val hourAgo = Instant.now().minus(1, ChronoUnit.HOURS)

    /**
     * Reads every record of the type written after the epoch, which is what an export left in
     * HealthConnectStandIn.
     */
    private fun <T : Record> stored(type: KClass<T>) =
        runBlocking { standIn.readRecords(ReadRecordsRequest(type, TimeRangeFilter.after(Instant.EPOCH))).records }

    private fun weight(kg: Double, time: Instant = hourAgo) = WeightRecord(time, null, Mass.kilograms(kg), Metadata.manualEntry())

    @Test
    fun exportWritesUnsyncedWeightsAndFinishedWorkoutsOnceUnderTheirClientIds() = runBlocking {
        store.update { it.copy(healthWriteEnabled = true) }
        // Grants exactly the permissions the sync lists for writing.
        standIn.grantedPermissions += sync.writePermissions
        val t = hourAgo.toEpochMilli()
        val weightId = component.weightDao.insert(WeightEntry(0, t, t, 80.5, "", null))
        // This entry has a value in its last field, and only 80.5 is expected below, so an entry
        // carrying that value is not written back.
        component.weightDao.insert(WeightEntry(0, t, t, 70.0, "", "from-health-connect"))
        val workoutId = component.workoutSessionDao.insert(WorkoutSession(0, "SIMPLE", t, t + 600_000, 600, 0, 0, 0, "Run", t))
        // This session has a null end time, and only one exported workout is expected, so an
        // unfinished session is skipped.
        component.workoutSessionDao.insert(WorkoutSession(0, "SIMPLE", t, null, 0, 0, 0, 0, "", t))

        // Two runs in a row. The single-record assertions show that the second run writes no
        // duplicates.
        sync.performSync()
        sync.performSync()

        val weights = stored(WeightRecord::class)
        assertEquals(listOf(80.5), weights.map { it.weight.inKilograms })
        // The client id is "sf-weight-" plus the row id, so row 1 gives "sf-weight-1".
        assertEquals("sf-weight-$weightId", weights[0].metadata.clientRecordId)
        val workouts = stored(ExerciseSessionRecord::class)
        assertEquals(listOf("sf-workout-$workoutId"), workouts.map { it.metadata.clientRecordId })
        assertEquals("Run", workouts[0].title)
        assertTrue(store.settings.first().healthLastSync > 0)
    }

    @Test
    fun importAddsOtherAppsRecordsThenAppliesChangesAndDeletions() = runBlocking {
        store.update { it.copy(healthEnabled = true) }
        standIn.grantedPermissions += sync.readPermissions
        val other = "com.example.scale"
        // Takes the first id of the list that insertAs returns.
        val (firstId) = standIn.insertAs(other, listOf(weight(81.0)))
        val session = ExerciseSessionRecord(hourAgo, null, hourAgo.plusSeconds(1800), null, Metadata.manualEntry(), 0, "Swim")
        standIn.insertAs(other, listOf(session))
        // Inserted under the app's own package. Only 81.0 is expected locally, so the sync does
        // not import this 99.0 record.
        standIn.insertRecords(listOf(weight(99.0)))

        sync.performSync()

        assertEquals(listOf(81.0), component.weightDao.allEntries().first().map { it.weightKg })
        val workout = component.workoutSessionDao.allSessions().first().single()
        assertEquals("Swim", workout.notes)
        // The session spans 1800 seconds (30 minutes), which becomes totalSeconds.
        assertEquals(1800L, workout.totalSeconds)

        // The first weight is removed on the Health Connect side and a new one is added a minute
        // later. The next sync must drop the local 81.0 row and keep only the new id.
        standIn.deleteRecords(WeightRecord::class, listOf(firstId), emptyList())
        val (secondId) = standIn.insertAs(other, listOf(weight(80.0, hourAgo.plusSeconds(60))))
        sync.performSync()

        val weights = component.weightDao.allEntries().first()
        assertEquals(listOf(secondId), weights.map { it.healthConnectId })
        // The unchanged session is still a single row after the second sync.
        assertEquals(1, component.workoutSessionDao.allSessions().first().size)
    }

    @Test
    fun aMissingPermissionEndsTheSyncWithoutTouchingTheTimestamp() = runBlocking {
        store.update { it.copy(healthEnabled = true) }
        standIn.insertAs("com.example.scale", listOf(weight(81.0)))

        sync.performSync()

        val settings = store.settings.first()
        // healthLastSync stays 0, healthEnabled is switched off, and nothing is imported.
        assertEquals(0L, settings.healthLastSync)
        assertFalse(settings.healthEnabled)
        assertTrue(component.weightDao.allEntries().first().isEmpty())
    }
}
