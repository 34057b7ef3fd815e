package com.peldera.spicycrab.notifications

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.peldera.spicycrab.R
import kotlinx.coroutines.flow.first
import unnamed.ReminderScheduler
import unnamed.SettingsStore

/**
 * Runs when a fasting reminder is due and posts it on channel fasting_reminders: "almost there"
 * or "eating window closing", as its input names it, if the settings still allow that reminder.
 */
class FastingReminderWorker(
    context: Context,
    params: WorkerParameters,
    private val settingsStore: SettingsStore,
) : CoroutineWorker(context, params) {

    /**
     * Posts one fasting reminder when WorkManager runs this work. The input's reminder key picks
     * which setting gates it and which title and text strings it uses. The settings are read when
     * the work runs, as the first value of the settings flow, so turning a reminder off after it
     * was scheduled still silences it. An unknown or missing key fails the work, and a disabled
     * reminder ends as success without posting anything.
     */
    override suspend fun doWork(): Result {
        val reminder = inputData.getString(KEY_REMINDER)
        val settings = settingsStore.settings.first()
        // Each branch yields the gating setting and the two string resources, which are
        // destructured together.
        val (allowed, title, text) = when (reminder) {
            ReminderScheduler.ALMOST_THERE ->
                Triple(settings.almostThereEnabled, R.string.reminder_almost_there_title, R.string.reminder_almost_there_text)
            ReminderScheduler.EATING_WINDOW_CLOSING ->
                Triple(settings.eatingWindowClosingEnabled, R.string.reminder_eating_window_title, R.string.reminder_eating_window_text)
            else -> return Result.failure()
        }
        if (!allowed) return Result.success()
        val context = applicationContext
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(context.getString(title))
            .setContentText(context.getString(text))
            .setAutoCancel(true)
            .build()
        // The reminder name is the tag and id 2 is shared, so each kind replaces only its own
        // earlier notification and the two kinds can show side by side. A null NotificationManager
        // skips posting.
        context.getSystemService(NotificationManager::class.java)?.notify(reminder, NOTIFICATION_ID, notification)
        return Result.success()
    }

    companion object {
        const val CHANNEL_ID = "fasting_reminders"
        const val KEY_REMINDER = "reminder"
        const val NOTIFICATION_ID = 2
    }
}
