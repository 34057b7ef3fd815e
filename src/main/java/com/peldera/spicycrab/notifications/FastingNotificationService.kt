/*
 * Shows a running fast as a foreground notification built from the start time, target length and
 * label that start() packs into an Intent. stop() builds the Intent that removes it. Both helpers
 * only build Intents, so the caller must deliver them to the service. Each start command rebuilds
 * the notification and calls startForeground again with the same id, so a later start replaces the
 * fast on screen rather than adding a second one.
 */
package com.peldera.spicycrab.notifications

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.text.format.DateFormat
import androidx.core.app.NotificationCompat
import com.peldera.spicycrab.R
import java.util.Date

/**
 * The foreground service that shows the running fast: an ongoing notification on channel
 * active_fast with the plan, a live timer since the start and the time the target is reached.
 */
class FastingNotificationService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent carries no fast to show, so it is handled like the stop action.
        if (intent == null || intent.action == ACTION_STOP) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_NOT_STICKY
        }
        // A missing start time falls back to now and a missing target to 0, which makes the shown
        // goal equal to the start.
        val startTime = intent.getLongExtra(EXTRA_START_TIME, System.currentTimeMillis())
        val targetSeconds = intent.getLongExtra(EXTRA_TARGET_SECONDS, 0L)
        // The target is converted from seconds to milliseconds. For example, a start at 08:00 with
        // 57600 seconds (16 h) shows a goal of 00:00, in the device's 12- or 24-hour style.
        val goal = DateFormat.getTimeFormat(this).format(Date(startTime + targetSeconds * 1000L))
        // setWhen with the chronometer counts up from the fast's start. setOnlyAlertOnce keeps
        // repeated start commands from alerting again.
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
            .setContentTitle(getString(R.string.fast_notification_title, intent.getStringExtra(EXTRA_LABEL)))
            .setContentText(getString(R.string.fast_notification_text, goal))
            .setWhen(startTime)
            .setShowWhen(true)
            .setUsesChronometer(true)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
        // When the service was started with startForegroundService, this call must follow soon
        // after, or the system stops the app.
        startForeground(NOTIFICATION_ID, notification)
        // If the process is killed, the system does not restart the service, so it stays stopped
        // until a new start command arrives.
        return START_NOT_STICKY
    }

    companion object {
        const val CHANNEL_ID = "active_fast"
        /**
         * Id 1 keeps this notification apart from the ids 2, 3 and 1002 used by the other
         * notifications in this package.
         */
        const val NOTIFICATION_ID = 1
        private const val ACTION_START = "com.peldera.spicycrab.action.START_FAST"
        private const val ACTION_STOP = "com.peldera.spicycrab.action.STOP_FAST"
        private const val EXTRA_START_TIME = "start_time"
        private const val EXTRA_TARGET_SECONDS = "target_seconds"
        private const val EXTRA_LABEL = "label"

        @JvmStatic
        fun start(context: Context, startTime: Long, targetSeconds: Long, label: String): Intent =
            Intent(context, FastingNotificationService::class.java)
                .setAction(ACTION_START)
                .putExtra(EXTRA_START_TIME, startTime)
                .putExtra(EXTRA_TARGET_SECONDS, targetSeconds)
                .putExtra(EXTRA_LABEL, label)

        @JvmStatic
        fun stop(context: Context): Intent =
            Intent(context, FastingNotificationService::class.java).setAction(ACTION_STOP)
    }
}
