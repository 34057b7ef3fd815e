/*
 * Exercises the fasting session controller, FastingViewModel and reminder scheduling against a
 * fresh AppComponentImpl in each test. Sessions go through the controller and are read back
 * through fastSessionDao. Reminders run through WorkManager, which setUp re-initialises so that
 * FastingReminderWorker is built from this component's provider and sees the same settings and
 * database. Robolectric's shadows expose the started service and the posted notifications for the
 * assertions.
 */
package unnamed

import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import com.peldera.spicycrab.notifications.FastingNotificationService
import com.peldera.spicycrab.notifications.FastingReminderWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FastingTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val component = AppComponentImpl(context)
    private val controller = component.fastingSessionController
    private val dao = component.fastSessionDao
    /**
     * Set in setUp only after the old WorkManager instance has been cleared.
     */
    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        // WorkManager keeps its instance in statics that outlive a test's application: start anew,
        // with the app's worker factory over this test's container.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // WorkManager.initialize throws if an instance is already set, so both the static instance
        // and the delegate are cleared first.
        WorkManagerImpl.setDelegate(null)
        // Maps the worker's class name to the component's provider, so each queued reminder gets a
        // worker wired to this test's container.
        val factory = InjectingWorkerFactory(
            mapOf(FastingReminderWorker::class.java.name to component.fastingReminderWorkerProvider)
        )
        WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(factory).build())
        workManager = WorkManager.getInstance(context)
    }

    @Test
    fun startingAFastStoresItAndShowsTheOngoingNotification() {
        val session = runBlocking { controller.startSession(FastingPlan.EIGHTEEN_SIX) }!!
        val stored = runBlocking { dao.getActiveSession() }!!
        assertEquals(session.id, stored.id)
        assertEquals("EIGHTEEN_SIX", stored.modeName)
        // EIGHTEEN_SIX gives an 18-hour target: 18 × 3600 = 64800 seconds.
        assertEquals(18 * 3600L, stored.targetSeconds)

        // Starting a session starts FastingNotificationService. Its recorded intent is replayed
        // into a Robolectric-built service to see which notification it puts in the foreground.
        val intent = shadowOf(context).nextStartedService
        val service = Robolectric.buildService(FastingNotificationService::class.java, intent).create().startCommand(0, 1).get()
        assertEquals("active_fast", shadowOf(service).lastForegroundNotification.channelId)
    }

    @Test
    fun completingAFastMarksItCompletedOnlyOnceItsTargetIsReached() = runBlocking {
        val early = controller.startSession(FastingPlan.SIXTEEN_EIGHT)!!
        // Completing it straight after the start sets the end time, but the 16-hour target isn't
        // met, so completed stays false.
        controller.markSessionCompleted(early)
        val endedEarly = dao.getSessionById(early.id)!!
        assertNotNull(endedEarly.endEpoch)
        assertFalse(endedEarly.completed)

        val late = controller.startSession(FastingPlan.SIXTEEN_EIGHT)!!
        // Backdating the start by 17 hours puts the elapsed time past the 16-hour target before it
        // is completed.
        dao.update(late.copy(startEpoch = late.startEpoch - 17 * 3_600_000L))
        controller.markSessionCompleted(late)
        assertTrue(dao.getSessionById(late.id)!!.completed)
    }

    @Test
    fun anEditEndingBeforeItsStartIsRefused() {
        val viewModel = component.createViewModel(FastingViewModel::class.java) as FastingViewModel
        val session = runBlocking {
            controller.startSession(FastingPlan.SIXTEEN_EIGHT)!!.also { controller.markSessionCompleted(it) }
        }
        val stored = runBlocking { dao.getSessionById(session.id) }!!

        // An end one minute before the start must be rejected.
        viewModel.saveEdit(stored.copy(endEpoch = stored.startEpoch - 60_000L))
        // idleUntil gives up silently at its deadline, so the assertions below carry any failure.
        // The stored row must equal the copy read before the edit.
        idleUntil { viewModel.editRefused.value }
        assertTrue(viewModel.editRefused.value)
        assertEquals(stored, runBlocking { dao.getSessionById(session.id) })
    }

    @Test
    fun theAlmostThereReminderIsScheduledOnlyWhenTheSettingsAllowIt() = runBlocking {
        // The reminder is turned off before the start, so no almost-there work may be enqueued.
        component.settingsStore.update { it.copy(almostThereEnabled = false) }
        val first = controller.startSession(FastingPlan.SIXTEEN_EIGHT)!!
        assertFalse(enqueued(ReminderScheduler.ALMOST_THERE))

        // Deleting the first fast means the second start happens with no fast running.
        controller.deleteSession(first)
        component.settingsStore.update { it.copy(almostThereEnabled = true) }
        controller.startSession(FastingPlan.SIXTEEN_EIGHT)
        assertTrue(enqueued(ReminderScheduler.ALMOST_THERE))
    }

    @Test
    fun aDueReminderIsPostedOnTheFastingRemindersChannel() {
        val name = ReminderScheduler.ALMOST_THERE
        // The reminder's name is both the unique work name and the worker's input under
        // KEY_REMINDER. The test then waits for that work to finish and post its notification.
        component.reminderScheduler.alarmScheduler.schedule(
            name, 0L, FastingReminderWorker::class.java, workDataOf(FastingReminderWorker.KEY_REMINDER to name)
        )
        // isFinished covers succeeded, failed and cancelled work alike.
        idleUntil { workManager.getWorkInfosForUniqueWork(name).get().firstOrNull()?.state?.isFinished == true }
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("fasting_reminders", posted.channelId)
    }

    private fun enqueued(name: String) =
        workManager.getWorkInfosForUniqueWork(name).get().any { it.state == WorkInfo.State.ENQUEUED }

    /**
     * Unlike a failing wait, this returns quietly when time runs out and leaves the verdict to the
     * caller's assertion.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
