package unnamed

import com.peldera.spicycrab.data.prefs.AppSettings
import com.peldera.spicycrab.notifications.WeighInWorker
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.flow.first

/**
 * Schedules the weekly weigh-in reminder at the settings' day (1 = Monday … 7 = Sunday) and time,
 * or cancels it when the reminder is off.
 */
class WeighInScheduler(private val workScheduler: WorkScheduler, private val settingsStore: SettingsStore) {

    /** Schedules from the current settings (at app start, and after the settings change). */
    suspend fun reschedule() = schedule(settingsStore.settings.first())

    fun schedule(settings: AppSettings) {
        if (!settings.weighInEnabled) {
            workScheduler.cancel(WEIGH_IN)
            return
        }
        val first = nextWeighIn(settings, System.currentTimeMillis())
        workScheduler.schedulePeriodic(WEIGH_IN, first, WEEK_MS, WeighInWorker::class.java)
    }

    companion object {
        const val WEIGH_IN = "weigh_in"
        const val WEEK_MS = 7 * 24 * 3_600_000L

        /** The first weigh-in time after nowMillis, in the device's zone. */
        fun nextWeighIn(settings: AppSettings, nowMillis: Long): Long {
            val now = Instant.ofEpochMilli(nowMillis).atZone(ZoneId.systemDefault())
            val day = now.toLocalDate().with(TemporalAdjusters.nextOrSame(DayOfWeek.of(settings.weighInDay)))
            var at = day.atTime(LocalTime.of(settings.weighInHour, settings.weighInMinute)).atZone(now.zone)
            if (!at.isAfter(now)) at = at.plusWeeks(1)
            return at.toInstant().toEpochMilli()
        }
    }
}
