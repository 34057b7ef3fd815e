package unnamed

import android.content.Intent
import android.net.Uri
import androidx.room.withTransaction
import com.peldera.spicycrab.data.backup.BackupFile
import com.peldera.spicycrab.data.db.entities.FoodEntry
import com.peldera.spicycrab.notifications.WorkoutNotificationService
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.first

/**
 * Restores a backup file, either merging it into the existing data or replacing it.
 *
 * The data is written in one transaction before the follow-up steps run. A failing follow-up step
 * does not fail the restore; it is reported in the outcome instead.
 */
suspend fun restoreBackup(
    container: AppComponentImpl,
    uri: Uri,
    merge: Boolean,
): Result<RestoreOutcome> = runCatching {
    // A null stream from the resolver becomes a failed Result.
    val text = container.context.contentResolver.openInputStream(uri)?.use { stream ->
        val out = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, stream.available()))
        stream.copyTo(out)
        out.toByteArray().toString(Charsets.UTF_8)
    } ?: error("Cannot read file")
    val backup: BackupFile = container.json.decodeFromString(BackupFile.serializer(), text)
    // Schema 1 and any lower value are accepted. Anything newer fails the whole Result before any
    // data is written.
    if (backup.schemaVersion > 1) {
        error("This backup comes from a newer version of SpicyCrab. Update the app first.")
    }

    // Images of the entries that a replacing restore removes.
    val existingImages = if (merge) emptyList<String>()
        else container.foodLog.changes().first().mapNotNull { it.imagePath } - backup.foods.mapNotNull { (it as FoodEntry).imagePath }.toSet()
    val restored = container.database.withTransaction {
        if (merge) {
            // Rows the database holds already are kept; the backup's other rows are added.
            container.foodLog.restoreMerge(
                fasts = backup.fasts,
                foods = backup.foods,
                weights = backup.weights,
                workouts = backup.workouts,
                presets = backup.presets,
                journal = backup.journal,
            )
        } else {
            container.foodLog.restoreReplace(
                fasts = backup.fasts,
                foods = backup.foods,
                weights = backup.weights,
                workouts = backup.workouts,
                presets = backup.presets,
                journal = backup.journal,
            )
        }
    }
    // Each step runs even when an earlier one failed; failures are only collected.
    val followUpFailed = if (!merge) {
        // Images are deleted only after the transaction has committed, so a rolled-back restore
        // leaves the old entries' images in place.
        existingImages.forEach { ImageUtils.deleteImage(container.context, it) }
        val discardFailed = runCatching {
            container.workoutNotifications.activeWorkout.value = null
            val context = container.context
            val intent = Intent(context, WorkoutNotificationService::class.java)
            intent.action = "com.peldera.spicycrab.action.DISCARD_WORKOUT"
            // startService throws IllegalStateException when the app may not start a background
            // service. Other exceptions still mark the discard step as failed.
            try {
                context.startService(intent)
            } catch (e: IllegalStateException) {
                // Ignored when the service cannot be started.
            }
        }.isFailure
        // Each step's runCatching sits left of ||, so the step runs before the earlier flag is
        // read. Swapping the operands would let a true flag short-circuit and skip the step.
        val settingsFailed = runCatching {
            val settings = backup.settings
            container.settingsStore.update { settings }
        }.isFailure || discardFailed
        val syncFailed = runCatching { container.healthConnectSync.syncData() }.isFailure || settingsFailed
        runCatching { container.rescheduleReminders() }.isFailure || syncFailed
    } else {
        false
    }
    // This runs in both modes, and also after follow-up failures.
    val finishFailed = runCatching { container.finishRestore() }.isFailure || followUpFailed
    RestoreOutcome(restored, !merge, finishFailed)
}
