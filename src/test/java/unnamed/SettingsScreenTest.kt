/*
 * Compose UI tests launch MainActivity and drive the settings screen by its texts. One test picks
 * a fasting plan and a weigh-in day from scrolling chip rows. It checks the day against the
 * WorkManager work that gets scheduled and checks the plan on the fasting tab. Other tests switch
 * a tab off and on, export and re-import a backup with the document picker answered by pick, and
 * enable Health Connect import. That last test answers the permission request by hand and syncs.
 * Switches are found by toggle, which matches a switch to its label by vertical position.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.health.connect.client.records.WeightRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Mass
import androidx.work.WorkManager
import com.peldera.spicycrab.MainActivity
import com.peldera.spicycrab.SpicyCrabApp
import com.peldera.spicycrab.data.db.entities.WeightEntry
import com.peldera.spicycrab.standin.HealthConnectStandIn
import java.io.File
import java.time.DayOfWeek
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun click(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    /** The switch on [label]'s row. */
    private fun toggle(label: String) {
        // Takes the label's vertical centre after scrolling it into view. It then clicks the first
        // toggleable node whose bounds span that height, which is the switch on the same row.
        val y = compose.onNodeWithText(label).performScrollTo().fetchSemanticsNode().boundsInRoot.center.y
        val switches = compose.onAllNodes(isToggleable())
        val row = switches.fetchSemanticsNodes().indexOfFirst { y in it.boundsInRoot.top..it.boundsInRoot.bottom }
        switches[row].performClick()
    }

    /**
     * Polls up to 10 seconds. substring lets a partial text match.
     */
    private fun waitFor(text: String, substring: Boolean = false) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /** Answers the document picker the screen launched with [uri]. */
    private fun pick(uri: Uri) {
        val activity = shadowOf(compose.activity)
        // Waits for idle so the picker's launch has been recorded before the next started activity
        // is taken.
        compose.waitForIdle()
        val request = activity.nextStartedActivity
        // Delivers RESULT_OK with the URI as data on the UI thread, as the picker's answer.
        compose.runOnUiThread { activity.receiveResult(request, Activity.RESULT_OK, Intent().setData(uri)) }
    }

    @Test
    fun theLastPlanAndSundayArePickedFromTheirScrollingRows() {
        compose.onNodeWithText("Settings").performClick()
        // Picks the "23:1" fasting plan chip.
        click("23:1")
        toggle("Weekly weigh-in reminder")
        // The day chips appear once the weigh-in reminder is on.
        waitFor("Sun")
        // performScrollTo scrolls the chips' row only: the settings list is first scrolled down to the row below.
        compose.onNodeWithText("Hour").performScrollTo()
        click("Sun")
        val workManager = WorkManager.getInstance(compose.activity)
        compose.waitUntil(10_000) {
            // The settings view model reschedules on the main looper.
            shadowOf(Looper.getMainLooper()).idle()
            // The only unfinished work under WeighInScheduler.WEIGH_IN must next run on a Sunday
            // in the system's time zone.
            val next = workManager.getWorkInfosForUniqueWork(WeighInScheduler.WEIGH_IN).get().singleOrNull { !it.state.isFinished }
            next != null && Instant.ofEpochMilli(next.nextScheduleTimeMillis).atZone(ZoneId.systemDefault()).dayOfWeek == DayOfWeek.SUNDAY
        }
        compose.onNode(hasText("Fasting") and hasClickAction()).performClick()
        // The plan picked in settings shows as selected on the fasting tab.
        compose.onNode(hasText("23:1") and isSelected()).assertExists()
    }

    @Test
    fun aTabToggleHidesAndShowsTheTab() {
        compose.onNodeWithText("Settings").performClick()
        toggle("Show food tab")
        // Turning the tab off removes every "Food" text, and turning it on again brings one back.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Food").fetchSemanticsNodes().isEmpty() }
        toggle("Show food tab")
        waitFor("Food")
    }

    @Test
    fun anExportedBackupIsImported() {
        val component = (compose.activity.application as SpicyCrabApp).component() as AppComponentImpl
        runBlocking { component.weightDao.insert(WeightEntry(0, 1000, 1000, 80.5, "", null)) }
        // Export and import use the same file under filesDir.
        val backup = Uri.fromFile(File(compose.activity.filesDir, "backup.json"))
        compose.onNodeWithText("Settings").performClick()
        click("Export backup")
        pick(backup)
        waitFor("Backup exported")
        // The snackbar lies over the buttons until it is gone.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Backup exported").fetchSemanticsNodes().isEmpty() }
        click("Import backup")
        pick(backup)
        compose.onNodeWithText("Replace everything").performClick()
        // Only the one weight inserted above is restored.
        waitFor("Backup restored: 1 rows")
    }

    @Test
    fun syncNowImportsFromHealthConnect() {
        // The client override is installed before the settings screen is opened.
        val standIn = HealthConnectStandIn(compose.activity.packageName).also { HealthConnectStatus.clientOverride = it }
        standIn.insertAs("com.example.scale", listOf(WeightRecord(Instant.now().minusSeconds(3600), null, Mass.kilograms(81.0), Metadata.manualEntry())))
        compose.onNodeWithText("Settings").performClick()
        toggle("Import from Health Connect")
        // The permission screen's answer: the user grants what the app asked for.
        val request = shadowOf(compose.activity).lastRequestedPermission
        // The requested permissions are granted on HealthConnectStandIn before the activity is
        // told they were granted.
        standIn.grantedPermissions += request.requestedPermissions
        compose.runOnUiThread {
            compose.activity.onRequestPermissionsResult(
                request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED },
            )
        }
        // The toggle's setting is written off the main thread; Sync now is enabled once it is read back.
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Sync now") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        click("Sync now")
        waitFor("Last sync", substring = true)
        // The imported 81 kg record shows on the weight tab.
        compose.onNode(hasText("Weight") and hasClickAction()).performClick()
        waitFor("81.0 kg")
    }
}
