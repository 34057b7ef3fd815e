package unnamed

import android.app.Application
import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Looper
import android.os.Vibrator
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.peldera.spicycrab.data.db.entities.WorkoutSession
import com.peldera.spicycrab.notifications.WorkoutNotificationService
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToneGenerator

@RunWith(RobolectricTestRunner::class)
@Config(application = WorkoutTest.App::class)
class WorkoutTest {
    /** Owns one container, as SpicyCrabApp does: the service finds it through the application. */
    class App : Application(), ComponentOwner {
        val container by lazy { AppComponentImpl(this) }

        override fun component(): Any = container
    }

    private val app: App = ApplicationProvider.getApplicationContext()
    private val container get() = app.container
    private val dao get() = container.workoutSessionDao
    private val state get() = container.workoutNotifications
    private lateinit var service: ServiceController<WorkoutNotificationService>

    @Before
    fun workManager() {
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().build())
    }

    /**
     * The edit test writes Compose state outside a composition, which schedules Compose's snapshot
     * apply on the main looper. It runs here: Robolectric clears the looper between tests, and a
     * dropped apply would stall Compose's UI dispatcher for the screen tests that follow.
     */
    @After
    fun close() {
        shadowOf(Looper.getMainLooper()).idle()
        container.database.close()
    }

    /** The last service intent the app sent with this action. */
    private fun sent(action: String): Intent {
        val intents = generateSequence { shadowOf(app).nextStartedService }.toList()
        return intents.last { it.action == action }
    }

    private fun command(intent: Intent) {
        if (!::service.isInitialized) {
            service = Robolectric.buildService(WorkoutNotificationService::class.java, intent).create()
        }
        service.withIntent(intent).startCommand(0, 1)
    }

    private fun command(action: String) = command(Intent(app, WorkoutNotificationService::class.java).setAction(action))

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun stored(): WorkoutSession? = runBlocking { dao.allSessions().first().singleOrNull() }

    @Test
    fun startPauseAndEnd() {
        val started = runBlocking { container.workoutSessionManager.startWorkout(WorkoutMode.SIMPLE, 0) }
        assertEquals(started, stored())
        command(sent(WorkoutIntents.ACTION_START))
        waitFor { shadowOf(service.get()).lastForegroundNotification != null }
        assertEquals(SessionPhase.EXERCISE, state.current()!!.phase)

        command(WorkoutIntents.ACTION_TOGGLE_PAUSE)
        waitFor { stored()!!.activePhaseName == "PAUSED" }
        assertEquals(SessionPhase.PAUSED, state.current()!!.phase)

        command(WorkoutIntents.ACTION_FINISH)
        waitFor { shadowOf(service.get()).isStoppedBySelf }
        assertNull(state.current())
        assertNotNull(stored()!!.endEpoch)
        assertNull(runBlocking { dao.activeSession() })
    }

    @Test
    fun intervalCuesVibrateOrBeepByRingerMode() {
        val audio = app.getSystemService(AudioManager::class.java)!!
        audio.ringerMode = AudioManager.RINGER_MODE_VIBRATE
        runBlocking { container.workoutSessionManager.startWorkout(WorkoutMode.INTERVAL, 30) }
        command(sent(WorkoutIntents.ACTION_START))
        waitFor { service.get().intervalJob != null }
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        assertEquals(0L, vibrator.milliseconds)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(250L, vibrator.milliseconds)

        audio.ringerMode = AudioManager.RINGER_MODE_NORMAL
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(ToneGenerator.TONE_CDMA_HIGH_L, ShadowToneGenerator.getPlayedTones().single().type())
    }

    @Test
    fun restoreAfterRestartBringsTheServiceBack() {
        runBlocking { container.workoutSessionManager.startWorkout(WorkoutMode.EXERCISE_REST, 0) }
        // A new process holds no state: the service rebuilds it from the stored session.
        runBlocking { container.workoutSessionManager.restoreWorkout() }
        command(sent(WorkoutIntents.ACTION_RESTORE))
        waitFor { shadowOf(service.get()).lastForegroundNotification != null }
        assertEquals(WorkoutMode.EXERCISE_REST, state.current()!!.mode)
        assertEquals(SessionPhase.PAUSED, state.current()!!.phase)
    }

    @Test
    fun editRefusesNegativeMinutesSavesAndDeletes() {
        runBlocking { dao.insert(WorkoutSession(0, "SIMPLE", 1000, 601_000, 600, 0, 600, 0, "", 601_000, null, null, null)) }
        val model = container.createViewModel(WorkoutController::class.java) as WorkoutController
        val session = stored()!!
        model.sessionState.value = session
        val edited = mutableStateOf<Any?>(session)
        val error = mutableStateOf<Any?>(null)
        val save = SaveSessionAction("negative", { model.saveSession(it as WorkoutSession) }, edited, error)

        StateUpdateLambda(edited, 14).invoke(-1L)
        save.invoke()
        assertEquals("negative", error.value)
        assertEquals(600L, stored()!!.totalSeconds)

        StateUpdateLambda(edited, 14).invoke(12L)
        save.invoke()
        waitFor { model.sessionState.value == null }
        assertNull(error.value)
        assertEquals(720L, stored()!!.totalSeconds)

        model.deleteSession(session)
        waitFor { stored() == null }
    }
}
