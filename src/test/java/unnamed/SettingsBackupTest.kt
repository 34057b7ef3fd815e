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
    private val viewModel = component.createViewModel(SettingsViewModel::class.java) as SettingsViewModel
    private val folder = File(context.filesDir, "backups").apply { mkdirs() }

    init {
        Robolectric.setupContentProvider(FolderProvider::class.java, AUTHORITY)
    }

    @After
    fun close() = component.database.close()

    @Test
    fun everySettingIsReadBackByANewStore() {
        with(viewModel) {
            listOf(
                setDefaultFastingMode("EIGHTEEN_SIX"), setAlmostThereEnabled(false), setEatingWindowClosingEnabled(false),
                setGoals(NutritionGoals(1800, 120, 200, 60, 25)), setWeightUnitKg(false), setWeighInEnabled(true),
                setWeighInTime(5, 7, 30), setShowFastingTab(false), setShowFoodTab(false), setShowWeightTab(false),
                setShowWorkoutTab(false), setAiModel("custom"), setCustomAiModel("  vendor/model  "),
                setExportFolder("content://$AUTHORITY/tree/x"), setExportFolder(null),
            ).forEach { it.await() }
            saveApiKey("  ")
            assertFalse(aiState.value)
            saveApiKey("sk-test")
            assertTrue(aiState.value)
        }
        val first = component.settingsStore.scope.coroutineContext[Job]!!
        runBlocking { first.cancel(); first.join() }

        val store = SettingsStore(context, CoroutineScope(Dispatchers.IO + Job()))
        val read = runBlocking { store.settings.first() }
        assertEquals(
            listOf("EIGHTEEN_SIX", false, false, NutritionGoals(1800, 120, 200, 60, 25), false, true, 5, 7, 30, false, false, false, false, "custom", "vendor/model", null),
            with(read) {
                listOf(defaultFastingMode, almostThereEnabled, eatingWindowClosingEnabled, goals, weightUnitKg, weighInEnabled, weighInDay,
                    weighInHour, weighInMinute, showFastingTab, showFoodTab, showWeightTab, showWorkoutTab, aiModel, customAiModel, exportFolderUri)
            },
        )
        assertEquals("sk-test", store.prefs.getString("openrouter_api_key", null))
        viewModel.clearApiKey()
        assertFalse(viewModel.aiState.value)
        assertEquals(null, store.prefs.getString("openrouter_api_key", null))
    }

    @Test
    fun autoBackupWritesToTheChosenFolderAndRecordsTheOutcome() = runBlocking {
        val manager = component.backupManagerProvider.get() as BackupManager
        viewModel.setExportFolder(DocumentsContract.buildTreeDocumentUri(AUTHORITY, folder.path).toString()).await()
        Coroutines.launch(manager.scope, null, null, BackupTask(manager, null, 6), 3).join()
        val written = folder.listFiles()!!.single()
        assertTrue(written.name.startsWith("spicycrab-backup-") && written.readText().contains("\"exportedAtEpoch\""))
        val success = viewModel.backupState.value
        assertFalse(success.failed)
        assertTrue(success.lastSuccess > 0)

        folder.deleteRecursively()
        Coroutines.launch(manager.scope, null, null, BackupTask(manager, null, 6), 3).join()
        assertEquals(AutoBackupState(true, success.lastSuccess), viewModel.backupState.value)
    }

    /** Runs the main looper, where the view model's work resumes, until the job is done. */
    private fun Job.await() {
        while (!isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** A document provider over plain folders (the document id is the file's path), as a device's would be. */
    class FolderProvider : ContentProvider() {
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
            val parent = extras!!.getParcelable("uri", Uri::class.java)!!
            val file = File(DocumentsContract.getDocumentId(parent), extras.getString("_display_name")!!)
            file.createNewFile()
            return Bundle().apply { putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(parent, file.path)) }
        }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode))

        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = "application/json"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private companion object {
        const val AUTHORITY = "com.peldera.spicycrab.test.folders"
    }
}
