/*
 * Posts the weigh-in reminder whenever WorkManager runs this work. It reads no input and checks no
 * setting, so whether the reminder appears depends only on how the work is scheduled.
 */
package com.peldera.spicycrab.notifications

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.peldera.spicycrab.R

/** Runs at the weekly weigh-in time the settings set and posts the reminder on weight_reminders. */
class WeighInWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val context = applicationContext
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(context.getString(R.string.reminder_weigh_in_title))
            .setContentText(context.getString(R.string.reminder_weigh_in_text))
            .setAutoCancel(true)
            .build()
        // A fixed id with no tag means a new reminder replaces an unread earlier one. If the
        // NotificationManager is null, nothing is posted but the work still succeeds.
        context.getSystemService(NotificationManager::class.java)?.notify(NOTIFICATION_ID, notification)
        return Result.success()
    }

    companion object {
        const val CHANNEL_ID = "weight_reminders"
        const val NOTIFICATION_ID = 3
    }
}
