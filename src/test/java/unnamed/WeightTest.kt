/*
 * Tests the weight screen's view model and the weekly weigh-in reminder against a real
 * AppComponentImpl under Robolectric. The first test stores a weight in pounds and checks the
 * kilogram value kept and shown back, the range switch and deletion. The second installs
 * WorkManager with the container's worker factory, then checks that the reminder is scheduled
 * weekly, is cancelled when turned off, and that a run posts a notification on its channel. Both
 * tests poll with await, which keeps the main looper running.
 */
package unnamed

import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.peldera.spicycrab.notifications.WeighInWorker
import com.peldera.spicycrab.ui.weight.WeightViewModel
import com.peldera.spicycrab.ui.weight.WeightRange
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeightTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * Each test instance builds its own container over the Robolectric application, and close
     * releases its database after every test.
     */
    private val component = AppComponentImpl(context)

    @After
    fun close() = component.database.close()

    @Test
    fun entriesInPoundsWithRange() {
        // runBlocking stores the pound unit before the view model is created, so the view model
        // reads lb from the start.
        runBlocking { component.settingsStore.update { it.copy(weightUnitKg = false) } }
        val vm = component.createViewModel(WeightViewModel::class.java) as WeightViewModel
        await { !vm.uiState.value.useKg }
        vm.openAdd()
        // 154.32 lb is stored in kilograms as 154.32 / 2.20462262 ≈ 69.998, within 0.01 of 70.0,
        // and toDisplay multiplies it back to 154.32.
        vm.save(154.32, "morning")
        await { vm.uiState.value.entries.isNotEmpty() }
        val entry = vm.uiState.value.entries.single()
        assertEquals(70.0, entry.weightKg, 0.01)
        assertEquals(154.32, vm.toDisplay(entry.weightKg), 0.001)
        vm.setRange(WeightRange.WEEK)
        await { vm.uiState.value.range == WeightRange.WEEK }
        assertEquals(7, vm.uiState.value.range.days)
        vm.delete(entry)
        await { vm.uiState.value.entries.isEmpty() }
    }

    @Test
    fun weighInIsScheduledWeeklyAndPostsOnItsChannel() {
        // Clearing the static default instance and delegate lets initialize below install this
        // test's configuration and factory, not one left by an earlier test.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        // The factory is keyed by class name, so WorkManager builds WeighInWorker through the
        // container's provider.
        val factory = InjectingWorkerFactory(mapOf(WeighInWorker::class.java.name to component.weighInWorkerProvider))
        WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(factory).build())
        val workManager = WorkManager.getInstance(context)
        runBlocking {
            // Day 3 is Wednesday by DayOfWeek.of, so the first run must fall on a Wednesday at
            // 9:30 local time.
            component.settingsStore.update { it.copy(weighInEnabled = true, weighInDay = 3, weighInHour = 9, weighInMinute = 30) }
            component.weighInScheduler.reschedule()
        }
        val info = workManager.getWorkInfosForUniqueWork(WeighInScheduler.WEIGH_IN).get().single()
        val at = Instant.ofEpochMilli(info.nextScheduleTimeMillis).atZone(ZoneId.systemDefault())
        assertEquals(DayOfWeek.WEDNESDAY to (9 to 30), at.dayOfWeek to (at.hour to at.minute))
        // nextWeighIn picks the next such time after now, which is at most one WEEK_MS
        // (604,800,000 ms) ahead.
        assertTrue(info.nextScheduleTimeMillis - System.currentTimeMillis() <= WeighInScheduler.WEEK_MS)
        assertEquals(WeighInScheduler.WEEK_MS, info.periodicityInfo!!.repeatIntervalMillis)

        runBlocking {
            // With the reminder off, schedule cancels the unique work, and it then reports
            // CANCELLED.
            component.settingsStore.update { it.copy(weighInEnabled = false) }
            component.weighInScheduler.reschedule()
        }
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfosForUniqueWork(WeighInScheduler.WEIGH_IN).get().single().state)

        // A time of 0 is in the past, so the initial delay is coerced to 0 and the worker runs at
        // once.
        component.workScheduler.schedule("weigh_in_now", 0L, WeighInWorker::class.java, Data.EMPTY)
        await { workManager.getWorkInfosForUniqueWork("weigh_in_now").get().single().state.isFinished }
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("weight_reminders", posted.channelId)
    }

    /**
     * Polls for up to 20 s and runs the main looper's queued tasks on each round, so that work
     * posted there can go on; past the deadline the test fails with "timed out".
     */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
