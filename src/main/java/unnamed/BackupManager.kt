package unnamed

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import com.peldera.spicycrab.data.backup.BackupFile
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/** How the last auto backup went: [failed], and when one last succeeded (epoch ms, 0 = never). */
data class AutoBackupState(@JvmField val failed: Boolean, @JvmField val lastSuccess: Long)

/**
 * Writes backups: the whole database and the settings as one [BackupFile] JSON document, to a
 * document the user chose ([exportTo]) or, as the auto backup, to a new file in the chosen folder
 * ([autoBackup], run at app start by BackupTask case 6). The auto backup's outcome is kept (file
 * "auto_backup") and shown as [state].
 */
class BackupManager(private val container: AppComponentImpl) {
    /** The app-wide scope the start-up backup runs on, tied to no activity. */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val record = container.context.getSharedPreferences("auto_backup", Context.MODE_PRIVATE)

    private val mutableState = MutableStateFlow(
        AutoBackupState(record.getBoolean(KEY_FAILED, false), record.getLong(KEY_LAST_SUCCESS, 0L))
    )
    val state: StateFlow<AutoBackupState> = mutableState

    /** Everything the database and the settings hold now. */
    suspend fun snapshot(): BackupFile = with(container) {
        BackupFile(
            System.currentTimeMillis(), settingsStore.settings.first(), fastSessionDao.allSessions().first(),
            foodEntryDao.allEntries().first(), weightDao.allEntries().first(), workoutSessionDao.allSessions().first(),
            mealPresetDao.allPresets().first(), journalDao.allEntries().first(),
        )
    }

    /** Writes a backup to the document [uri] (Storage Access Framework), replacing what it held. */
    suspend fun exportTo(uri: Uri) {
        val text = container.json.encodeToString(BackupFile.serializer(), snapshot())
        withContext(Dispatchers.IO) {
            val stream = container.context.contentResolver.openOutputStream(uri, "wt") ?: error("Cannot write file")
            stream.use { it.write(text.toByteArray(Charsets.UTF_8)) }
        }
    }

    /**
     * With a folder chosen in the settings, writes a new dated backup file into it and records the
     * outcome; without one it does nothing.
     */
    suspend fun autoBackup() {
        val folder = container.settingsStore.settings.first().exportFolderUri ?: return
        val written = runCatching {
            val tree = Uri.parse(folder)
            val parent = DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))
            val name = "spicycrab-backup-${LocalDate.now()}.json"
            val document = DocumentsContract.createDocument(container.context.contentResolver, parent, "application/json", name)
                ?: error("Cannot create $name")
            exportTo(document)
        }.isSuccess
        val now = if (written) System.currentTimeMillis() else mutableState.value.lastSuccess
        record.edit().putBoolean(KEY_FAILED, !written).putLong(KEY_LAST_SUCCESS, now).apply()
        mutableState.value = AutoBackupState(!written, now)
    }

    private companion object {
        const val KEY_FAILED = "failed"
        const val KEY_LAST_SUCCESS = "last_success"
    }
}
