/*
 * Robolectric tests cover SettingsViewModel and the backup code through AppComponentImpl. One test
 * checks that each setting written by the view model is read back by a fresh SettingsStore. The
 * others check the automatic backup into a chosen document folder, export followed by a full
 * replace, and a merge followed by a damaged import. Documents are served by FolderProvider,
 * registered in the constructor, whose document ids are file paths under filesDir/backups. The
 * view model returns Jobs whose work resumes on the main looper, so tests wait with Job.await,
 * which keeps idling that looper.
 */
package unnamed

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.peldera.spicycrab.data.db.entities.FastSession
import com.peldera.spicycrab.data.db.entities.FoodEntry
import com.peldera.spicycrab.data.db.entities.JournalEntry
import com.peldera.spicycrab.data.db.entities.MealPreset
import com.peldera.spicycrab.data.db.entities.WeightEntry
import com.peldera.spicycrab.data.db.entities.WorkoutSession
import com.peldera.spicycrab.data.prefs.NutritionGoals
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsBackupTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val component = AppComponentImpl(context)
    /**
     * The view model is built through the component's factory, so it shares the component's DAOs
     * and settings store.
     */
    private val viewModel = component.createViewModel(SettingsViewModel::class.java) as SettingsViewModel
    /**
     * The folder is created up front, and its path serves as the tree's document id.
     */
    private val folder = File(context.filesDir, "backups").apply { mkdirs() }

    init {
        // Registers the provider under AUTHORITY, so tree and document URIs built with it resolve
        // to this folder.
        Robolectric.setupContentProvider(FolderProvider::class.java, AUTHORITY)
        // The reminder settings reschedule through WorkManager, whose instance outlives a test's app.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // With the static instance and delegate cleared, initialize binds a fresh WorkManager to
        // this test's context.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().build())
    }

    @After
    fun close() = component.database.close()

    @Test
    fun everySettingIsReadBackByANewStore() {
        with(viewModel) {
            // Every setter returns a Job. Each is awaited in list order, so all writes finish
            // before the first store is cancelled. The export folder is set and then cleared, so
            // null is what must be read back.
            listOf(
                setDefaultFastingMode("EIGHTEEN_SIX"), setAlmostThereEnabled(false), setEatingWindowClosingEnabled(false),
                setGoals(NutritionGoals(1800, 120, 200, 60, 25)), setWeightUnitKg(false), setWeighInEnabled(true),
                setWeighInTime(5, 7, 30), setShowFastingTab(false), setShowFoodTab(false), setShowWeightTab(false),
                setShowWorkoutTab(false), setAiModel("custom"), setCustomAiModel("  vendor/model  "),
                setExportFolder("content://$AUTHORITY/tree/x"), setExportFolder(null),
            ).forEach { it.await() }
            // A blank key leaves AI off, and a non-blank one turns it on.
            saveApiKey("  ")
            assertFalse(aiState.value)
            saveApiKey("sk-test")
            assertTrue(aiState.value)
        }
        // Cancelling and joining the first store's scope ends its coroutines before a second
        // SettingsStore, on a scope of its own, reads the settings back.
        val first = component.settingsStore.scope.coroutineContext[Job]!!
        runBlocking { first.cancel(); first.join() }

        val store = SettingsStore(context, CoroutineScope(Dispatchers.IO + Job()))
        val read = runBlocking { store.settings.first() }
        // The expected values follow the order of the list built from the read settings. The
        // custom model's surrounding spaces are gone, and 5, 7, 30 land in weighInDay, weighInHour
        // and weighInMinute.
        assertEquals(
            listOf("EIGHTEEN_SIX", false, false, NutritionGoals(1800, 120, 200, 60, 25), false, true, 5, 7, 30, false, false, false, false, "custom", "vendor/model", null),
            with(read) {
                listOf(defaultFastingMode, almostThereEnabled, eatingWindowClosingEnabled, goals, weightUnitKg, weighInEnabled, weighInDay,
                    weighInHour, weighInMinute, showFastingTab, showFoodTab, showWeightTab, showWorkoutTab, aiModel, customAiModel, exportFolderUri)
            },
        )
        // The API key is kept in the store's prefs under its own key rather than in the settings
        // read above, and clearApiKey removes it.
        assertEquals("sk-test", store.prefs.getString("openrouter_api_key", null))
        viewModel.clearApiKey()
        assertFalse(viewModel.aiState.value)
        assertEquals(null, store.prefs.getString("openrouter_api_key", null))
    }

    @Test
    fun autoBackupWritesToTheChosenFolderAndRecordsTheOutcome() = runBlocking {
        val manager = component.backupManagerProvider.get() as BackupManager
        // The folder is chosen by its tree URI, whose document id is the folder's path.
        viewModel.setExportFolder(DocumentsContract.buildTreeDocumentUri(AUTHORITY, folder.path).toString()).await()
        // Starts a BackupTask on the manager's scope and joins it, so the file exists before the
        // folder is listed.
        Coroutines.launch(manager.scope, null, null, BackupTask(manager, null, 6), 3).join()
        // Exactly one file must have been written.
        val written = folder.listFiles()!!.single()
        assertTrue(written.name.startsWith("spicycrab-backup-") && written.readText().contains("\"exportedAtEpoch\""))
        val success = viewModel.backupState.value
        assertFalse(success.failed)
        assertTrue(success.lastSuccess > 0)

        // With the folder gone, the next run cannot write. The state must become
        // AutoBackupState(true, ...) and keep the earlier lastSuccess.
        folder.deleteRecursively()
        Coroutines.launch(manager.scope, null, null, BackupTask(manager, null, 6), 3).join()
        assertEquals(AutoBackupState(true, success.lastSuccess), viewModel.backupState.value)
    }

    @Test
    fun exportThenReplaceEverythingRestoresTheSameRows() = runBlocking {
        // The food row refers to this file, which must survive a replace import.
        val photo = File(context.filesDir, "food_1.jpg").apply { writeText("jpeg") }
        addRows(photo.path)
        // The unit is saved as pounds before export, so the import must bring back false after it
        // is flipped below.
        component.settingsStore.update { it.copy(weightUnitKg = false) }
        val before = rows()
        val backup = document("backup.json")
        viewModel.exportBackup(backup).await()
        assertEquals("Backup exported", viewModel.message.value)

        // After export, a fast is added, the weights are deleted and the unit is flipped.
        // Replacing everything must undo all three.
        component.fastSessionDao.insert(FastSession(0, "OMAD", 1, 2, 3, null, false))
        component.weightDao.deleteAll()
        component.settingsStore.update { it.copy(weightUnitKg = true) }
        viewModel.importBackup(backup, false).await()
        // addRows puts one row into each of six tables, so a full restore reports 6 rows.
        assertEquals("Backup restored: 6 rows", viewModel.message.value)
        assertEquals(before, rows())
        assertFalse(component.settingsStore.settings.first().weightUnitKg)
        assertTrue(photo.exists())
    }

    @Test
    fun mergeKeepsExistingRowsAndADamagedFileChangesNothing() = runBlocking {
        addRows(null)
        val before = rows()
        val backup = document("backup.json")
        viewModel.exportBackup(backup).await()
        // The exported fast is deleted and a later weight is added before merging.
        val fast = component.fastSessionDao.allSessions().first().single()
        component.fastSessionDao.delete(fast)
        val extraId = component.weightDao.insert(WeightEntry(0, 9, 9, 81.0, "later", null))
        viewModel.importBackup(backup, true).await()
        val merged = rows()
        // The merge brings the fast back under a new id, so ids are zeroed before comparing.
        assertEquals(listOf(fast.copy(id = 0)), (merged[0] as List<FastSession>).map { it.copy(id = 0) })
        // The extra weight stays, listed after the backed-up one.
        assertEquals(before[2] as List<WeightEntry> + WeightEntry(extraId, 9, 9, 81.0, "later", null), merged[2])
        // Food, workouts, presets and journal (indices 1, 3, 4, 5) are unchanged, so the merge
        // adds no duplicates of rows that already exist.
        assertEquals(before.slice(listOf(1, 3, 4, 5)), merged.slice(listOf(1, 3, 4, 5)))

        // Truncated JSON. The replace import reports a failure and leaves the rows as they were
        // after the merge.
        File(folder, "backup.json").writeText("{\"schemaVersion\":1,\"fasts\":[")
        viewModel.importBackup(backup, false).await()
        assertTrue(viewModel.message.value!!.startsWith("Import failed"))
        assertEquals(merged, rows())
    }

    /**
     * Inserts one row per table. imagePath goes into the food entry.
     */
    private suspend fun addRows(imagePath: String?) = with(component) {
        fastSessionDao.insert(FastSession(0, "SIXTEEN_EIGHT", 57600, 28800, 1000, 60000, true))
        foodEntryDao.insert(FoodEntry(0, 1000, 1000, "Rice", 150.0, 200.0, 4.0, 44.0, 0.5, 0.6, "", "manual", "", imagePath))
        weightDao.insert(WeightEntry(0, 1000, 1000, 80.5, "", null))
        workoutSessionDao.insert(WorkoutSession(0, "INTERVAL", 5000, 65000, 60, 30, 40, 20, "", 65000, null, null, null))
        mealPresetDao.insert(MealPreset(0, "Oats", 60.0, 230.0, 8.0, 40.0, 4.0, 6.0, "", 10))
        journalDao.upsert(JournalEntry(19000, 1, "note"))
    }

    /**
     * Order: fasts, food, weights, workouts, presets, journal. The tests index into this list by
     * position.
     */
    private suspend fun rows(): List<Any> = with(component) {
        listOf(
            fastSessionDao.allSessions().first(), foodEntryDao.allEntries().first(), weightDao.allEntries().first(),
            workoutSessionDao.allSessions().first(), mealPresetDao.allPresets().first(), journalDao.allEntries().first(),
        )
    }

    /**
     * A document inside the folder's tree, whose id is the file's path.
     */
    private fun document(name: String): Uri =
        DocumentsContract.buildDocumentUriUsingTree(DocumentsContract.buildTreeDocumentUri(AUTHORITY, folder.path), File(folder, name).path)

    /** Runs the main looper, where the view model's work resumes, until the job is done. */
    private fun Job.await() {
        // Sleeps between idles while the job is not yet complete, so work on other threads can
        // advance.
        while (!isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** A document provider over plain folders (the document id is the file's path), as a device's would be. */
    class FolderProvider : ContentProvider() {
        /**
         * Answers a call by creating an empty file named by "_display_name" inside the parent's
         * folder and returning the new file's document URI under the same tree.
         */
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
            val parent = extras!!.getParcelable("uri", Uri::class.java)!!
            val file = File(DocumentsContract.getDocumentId(parent), extras.getString("_display_name")!!)
            file.createNewFile()
            return Bundle().apply { putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(parent, file.path)) }
        }

        /**
         * Opens the file at the document id's path in the mode the caller asked for.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode))

        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        /**
         * Every URI reports JSON.
         */
        override fun getType(uri: Uri) = "application/json"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private companion object {
        const val AUTHORITY = "com.peldera.spicycrab.test.folders"
    }
}
