/*
 * Exercises the data layer against a real database and settings store in Robolectric. It covers
 * each DAO's insert, update, delete, lookups and ordering, journal upserts, settings that persist
 * into a second store, and the backup JSON round trip. Each test builds its own AppComponentImpl
 * on the application context and closes the database afterwards.
 */
package com.peldera.spicycrab.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.peldera.spicycrab.data.backup.BackupFile
import com.peldera.spicycrab.data.db.entities.FastSession
import com.peldera.spicycrab.data.db.entities.FoodEntry
import com.peldera.spicycrab.data.db.entities.JournalEntry
import com.peldera.spicycrab.data.db.entities.MealPreset
import com.peldera.spicycrab.data.db.entities.WeightEntry
import com.peldera.spicycrab.data.db.entities.WorkoutSession
import com.peldera.spicycrab.data.prefs.AppSettings
import com.peldera.spicycrab.data.prefs.NutritionGoals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AppComponentImpl
import unnamed.StringArgAction
import unnamed.SettingsEvent
import unnamed.SettingsStore

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataLayerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val app = AppComponentImpl(context)

    @After
    fun close() = app.database.close()

    private val food = FoodEntry(0, 1000, 1000, "Rice", 150.0, 200.0, 4.0, 44.0, 0.5, 0.6, "", "manual", "", null)
    /**
     * A running INTERVAL session started at 5000 with no end; the active-session checks rely on it
     * being running.
     */
    private val workout = WorkoutSession(0, "INTERVAL", 5000, null, 0, 30, 0, 0, "", 5000, null, "EXERCISE", 5000)

    @Test
    fun fastSessions() = runBlocking {
        val dao = app.fastSessionDao
        val done = FastSession(0, "SIXTEEN_EIGHT", 57600, 28800, 1000, 60000, true)
        val doneId = dao.insert(done)
        val runningId = dao.insert(done.copy(startEpoch = 2000, endEpoch = null, completed = false))
        // The suspend lookup and the first emission of the flow must agree on the unfinished
        // session.
        assertEquals(runningId, dao.getActiveSession()!!.id)
        assertEquals(runningId, dao.activeSession().first()!!.id)
        // The stored row reads back equal to the input apart from the assigned id, so every column
        // round-trips.
        assertEquals(done.copy(id = doneId), dao.getSessionById(doneId))
        assertEquals(doneId, dao.getLastCompletedSession()!!.id)
        dao.update(dao.getSessionById(runningId)!!.copy(endEpoch = 90000, completed = true))
        assertNull(dao.getActiveSession())
        assertEquals(runningId, dao.getLastCompletedSession()!!.id)
        // Newest start first: the copy started at 2000 comes before the original.
        assertEquals(listOf(runningId, doneId), dao.allSessions().first().map { it.id })
        // A copy carrying the stored id deletes that row.
        dao.delete(done.copy(id = doneId))
        assertNull(dao.getSessionById(doneId))
        dao.deleteAll()
        assertTrue(dao.allSessions().first().isEmpty())
    }

    @Test
    fun foodEntriesAndPresets() = runBlocking {
        val foods = app.foodEntryDao
        val id = foods.insert(food)
        // A later entry with an image path, to check both that imagePath is stored and the
        // ordering by time.
        foods.insert(food.copy(timestampEpoch = 3000, imagePath = "/tmp/a.jpg"))
        foods.update(food.copy(id = id, itemName = "Brown rice"))
        // Newest timestamp first: the entry at 3000 precedes the renamed one at 1000.
        assertEquals(listOf("Rice", "Brown rice"), foods.allEntries().first().map { it.itemName })
        assertEquals("/tmp/a.jpg", foods.allEntries().first()[0].imagePath)
        foods.delete(food.copy(id = id))
        assertEquals(1, foods.allEntries().first().size)
        foods.deleteAll()
        assertTrue(foods.allEntries().first().isEmpty())

        val presets = app.mealPresetDao
        val preset = MealPreset(0, "Oats", 60.0, 230.0, 8.0, 40.0, 4.0, 6.0, "", 10)
        val presetId = presets.insert(preset)
        presets.insert(preset.copy(name = "Eggs", createdEpoch = 20))
        // Eggs has the later createdEpoch and also sorts first by name, so this check does not
        // tell those two orders apart.
        assertEquals(listOf("Eggs", "Oats"), presets.allPresets().first().map { it.name })
        presets.delete(preset.copy(id = presetId))
        assertEquals(listOf("Eggs"), presets.allPresets().first().map { it.name })
        presets.deleteAll()
        assertTrue(presets.allPresets().first().isEmpty())
    }

    @Test
    fun weightsAndWorkoutsByHealthConnectId() = runBlocking {
        val weights = app.weightDao
        val id = weights.insert(WeightEntry(0, 1000, 1000, 80.5, "", "hc-1"))
        weights.insert(WeightEntry(0, 2000, 2000, 80.0, "", null))
        // Delta 0.0 demands the exact stored double.
        assertEquals(80.5, weights.getByHealthConnectIdSuspend("hc-1")!!.weightKg, 0.0)
        weights.update(WeightEntry(id, 1000, 3000, 79.9, "after run", "hc-1"))
        assertEquals("after run", weights.getByHealthConnectIdSuspend("hc-1")!!.note)
        // The update kept timestampEpoch at 1000, so the unlinked entry at 2000 comes first:
        // newest first.
        assertEquals(listOf(2000L, 1000L), weights.allEntries().first().map { it.timestampEpoch })
        // Deletes by the external id alone, leaving the unlinked entry.
        weights.deleteByHealthConnectIdSuspend("hc-1")
        assertNull(weights.getByHealthConnectIdSuspend("hc-1"))
        weights.delete(weights.allEntries().first()[0])
        assertTrue(weights.allEntries().first().isEmpty())
        weights.insert(WeightEntry(0, 1, 1, 70.0, "", null))
        weights.deleteAll()
        assertTrue(weights.allEntries().first().isEmpty())

        val workouts = app.workoutSessionDao
        val activeId = workouts.insert(workout)
        // Inserting a running session makes it the active one, equal to the input with its new id.
        assertEquals(workout.copy(id = activeId), workouts.activeSession())
        workouts.update(workout.copy(id = activeId, endEpoch = 65000, totalSeconds = 60, healthConnectId = "hc-2"))
        assertNull(workouts.activeSession())
        assertEquals(60L, workouts.getByHealthConnectIdSuspend("hc-2")!!.totalSeconds)
        workouts.insert(workout.copy(startEpoch = 9000))
        // Ended and running sessions are listed together, newest start first.
        assertEquals(listOf(9000L, 5000L), workouts.allSessions().first().map { it.startEpoch })
        workouts.deleteByHealthConnectIdSuspend("hc-2")
        assertEquals(1, workouts.allSessions().first().size)
        // The one left is the running copy, so activeSession finds it for deletion.
        workouts.delete(workouts.activeSession()!!)
        workouts.insert(workout)
        workouts.deleteAll()
        assertTrue(workouts.allSessions().first().isEmpty())
    }

    @Test
    fun journalKeepsOneNotePerDay() = runBlocking {
        val journal = app.journalDao
        // Two upserts for 19000 keep one row with the later text, and the list puts 19001 first.
        journal.upsert(JournalEntry(19000, 1, "first"))
        journal.upsert(JournalEntry(19000, 2, "edited"))
        journal.upsert(JournalEntry(19001, 3, "next day"))
        assertEquals(listOf("next day", "edited"), journal.allEntries().first().map { it.text })
        journal.deleteAll()
        assertTrue(journal.allEntries().first().isEmpty())
    }

    @Test
    fun settingsSurviveANewStore() = runBlocking {
        // The first store runs in its own scope so it can be stopped completely before a second
        // store over the same context reads.
        val firstScope = CoroutineScope(Dispatchers.IO + Job())
        val first = SettingsStore(context, firstScope)
        first.update { it.copy(weighInEnabled = true, weighInDay = 5, goals = NutritionGoals(1800, 120, 200, 60, 25), exportFolderUri = "content://x") }
        first.edit(StringArgAction("  my/model  ", 10))
        first.edit(StringArgAction(null, 11))
        first.update(SettingsEvent.HealthChangesTokenUpdated("token-1", "exercise,weight"))
        // Cancelling and joining waits for the first store's coroutines to end, so the two stores
        // never run at once.
        firstScope.coroutineContext[Job]!!.cancel()
        firstScope.coroutineContext[Job]!!.join()

        val second = SettingsStore(context, CoroutineScope(Dispatchers.IO + Job()))
        val settings = second.settings.first()
        assertTrue(settings.weighInEnabled)
        assertEquals(5, settings.weighInDay)
        assertEquals(NutritionGoals(1800, 120, 200, 60, 25), settings.goals)
        // The value edited in with surrounding spaces is expected back trimmed.
        assertEquals("my/model", settings.customAiModel)
        // Expected null after the null edit, although the update had set it.
        assertNull(settings.exportFolderUri)
        // The changes token and its data-type list come back as a pair.
        assertEquals("token-1" to "exercise,weight", second.readChangesToken())
    }

    @Test
    fun backupFileRoundTripsThroughJson() {
        val backup = BackupFile(
            42, AppSettings(weightUnitKg = false), listOf(FastSession(3, "SIXTEEN_EIGHT", 1, 2, 3, null, false)),
            listOf(food.copy(id = 4)), listOf(WeightEntry(5, 1, 2, 70.0, "n", null)), listOf(workout.copy(id = 6)),
            listOf(MealPreset(7, "Oats", 1.0, 2.0, 3.0, 4.0, 5.0, 6.0, "", 8)), listOf(JournalEntry(19000, 9, "t")),
        )
        val text = app.json.encodeToString(BackupFile.serializer(), backup)
        assertEquals(backup, app.json.decodeFromString(BackupFile.serializer(), text))
        // With the version field removed, the text still decodes, as version 1.
        val old = text.replace("\"schemaVersion\":1,", "")
        assertEquals(1, app.json.decodeFromString(BackupFile.serializer(), old).schemaVersion)
        // Renaming the journal key must fail to decode: the text then has an unknown key and no
        // journal list.
        assertThrows(SerializationException::class.java) {
            app.json.decodeFromString(BackupFile.serializer(), text.replace("\"journal\"", "\"notes\""))
        }
    }
}
