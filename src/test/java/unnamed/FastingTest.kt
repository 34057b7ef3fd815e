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
import com.peldera.spicycrab.notifications.FastingReminderWorker
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FastingTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val component = AppComponentImpl(context)
    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        // WorkManager keeps its instance in statics that outlive a test's application: start anew,
        // with the app's worker factory over this test's container.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        val factory = InjectingWorkerFactory(
            mapOf(FastingReminderWorker::class.java.name to component.fastingReminderWorkerProvider)
        )
        WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(factory).build())
        workManager = WorkManager.getInstance(context)
    }

    @Test
    fun dueReminderIsPostedOnFastingRemindersChannel() {
        val name = ReminderScheduler.ALMOST_THERE
        component.reminderScheduler.alarmScheduler.schedule(
            name, 0L, FastingReminderWorker::class.java, workDataOf(FastingReminderWorker.KEY_REMINDER to name)
        )
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork(name))
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("fasting_reminders", posted.channelId)
    }

    private fun awaitWork(name: String): WorkInfo.State? {
        var state: WorkInfo.State? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (state?.isFinished != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            state = workManager.getWorkInfosForUniqueWork(name).get().firstOrNull()?.state
            if (state?.isFinished != true) Thread.sleep(20)
        }
        return state
    }
}
