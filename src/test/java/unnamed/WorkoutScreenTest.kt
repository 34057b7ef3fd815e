/*
 * Drives the workout tab through the app's UI. It starts and ends an exercise and rest workout,
 * handing each service intent the screen sends to one WorkoutNotificationService controller. It
 * also edits a stored past session, where a negative minute count is refused and a valid one is
 * saved. waitFor keeps the main looper running while it polls.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.peldera.spicycrab.MainActivity
import com.peldera.spicycrab.data.db.entities.WorkoutSession
import com.peldera.spicycrab.notifications.WorkoutNotificationService
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** The workout tab from the app's start. Robolectric starts no service: the test hands it the app's intents. */
@RunWith(RobolectricTestRunner::class)
class WorkoutScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The first intent creates the service, and later intents go to the same instance, so it keeps
     * the running workout between start and end.
     */
    private var service: ServiceController<WorkoutNotificationService>? = null

    private fun exists(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Waits with the main looper running: the view models resume there after the database's threads. */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(5_000) {
        // waitUntil polls this block, so the main looper is idled before each check of the
        // condition.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun runServiceIntent() {
        val app = shadowOf(compose.activity.application)
        var intent: Intent? = null
        // nextStartedService hands out each started intent once, in order. The loop drops intents
        // for other services until the workout service's intent arrives, for up to 5 s.
        waitFor {
            intent = app.nextStartedService
            intent?.component?.className == WorkoutNotificationService::class.java.name
        }
        // Every call delivers its intent with flags 0 and start id 1.
        service = (service ?: Robolectric.buildService(WorkoutNotificationService::class.java, intent).create())
            .withIntent(intent).startCommand(0, 1)
    }

    @Test
    fun startAndEndAWorkoutThatGoesToTheHistory() {
        compose.onNodeWithText("Workout").performClick()
        compose.onNodeWithText("Exercise / rest").performClick()
        compose.onNodeWithText("Start").performClick()
        runServiceIntent()
        // An exercise and rest workout starts paused, so its time stays at zero.
        waitFor { exists("Paused") }
        compose.onNodeWithText("0:00:00").assertExists()
        // End sends the service another intent. Once it is handled, Paused goes away and the ended
        // workout's 0:00:00 stays in the list.
        compose.onNodeWithText("End").performClick()
        runServiceIntent()
        waitFor { !exists("Paused") && exists("0:00:00") }
    }

    @Test
    fun editingAPastWorkoutRefusesNegativeMinutesAndSavesValidOnes() {
        // The container is reached through the application as ComponentOwner, so the session goes
        // into the same database the screen observes.
        val container = (compose.activity.application as ComponentOwner).component() as AppComponentImpl
        val start = System.currentTimeMillis() - 3_600_000L
        runBlocking {
            // With id 0, insert assigns a row id. The session starts an hour ago and ends 600,000
            // ms later, so the history shows 0:10:00.
            container.workoutSessionDao.insert(WorkoutSession(0, "SIMPLE", start, start + 600_000L, 600, 0, 300, 300, "", start))
        }
        compose.onNodeWithText("Workout").performClick()
        waitFor { exists("0:10:00") }
        compose.onNodeWithText("0:10:00").performClick()
        // The edit form shows the duration as "10". A value of -1 must be refused with the error
        // text, and nothing is saved.
        compose.onNodeWithText("10").performTextReplacement("-1")
        // performScrollTo brings Save into view before the click.
        compose.onNodeWithText("Save").performScrollTo().performClick()
        compose.onNodeWithText("Minutes can not be negative").assertExists()
        compose.onNodeWithText("-1").performTextReplacement("12")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        // Twelve minutes is accepted, and the row's time becomes 0:12:00.
        waitFor { exists("0:12:00") }
    }
}
