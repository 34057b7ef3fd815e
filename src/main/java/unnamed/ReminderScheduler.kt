package unnamed

import androidx.work.workDataOf
import com.peldera.spicycrab.notifications.FastingReminderWorker

/**
 * Schedules the two fasting reminders: "almost there" an hour before a running fast reaches its
 * target, and "eating window closing" half an hour before the eating window after a fast closes.
 * A time already past is not scheduled.
 */
class ReminderScheduler(@JvmField val alarmScheduler: WorkScheduler) {

    fun scheduleForPlan(startTime: Long, plan: FastingPlan) {
        schedule(ALMOST_THERE, startTime + plan.targetSeconds() * 1000L - ALMOST_THERE_LEAD_MS)
    }

    fun scheduleEnd(endTime: Long, plan: FastingPlan) {
        schedule(EATING_WINDOW_CLOSING, endTime + plan.hours * 3_600_000L - EATING_WINDOW_LEAD_MS)
    }

    private fun schedule(name: String, atMillis: Long) {
        if (atMillis <= System.currentTimeMillis()) return
        alarmScheduler.schedule(
            name, atMillis, FastingReminderWorker::class.java,
            workDataOf(FastingReminderWorker.KEY_REMINDER to name)
        )
    }

    companion object {
        const val ALMOST_THERE = "fasting_almost_there"
        const val EATING_WINDOW_CLOSING = "eating_window_closing"
        const val ALMOST_THERE_LEAD_MS = 3_600_000L
        const val EATING_WINDOW_LEAD_MS = 1_800_000L
    }
}
