/*
 * Launches MainActivity under Robolectric and checks that the home and settings tab labels are on
 * screen. It also checks that the manifest declares what the fasting service and the health sync
 * need.
 */
package com.peldera.spicycrab

import android.content.ComponentName
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import unnamed.AppComponentImpl
import com.peldera.spicycrab.notifications.FastingNotificationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun launchShowsTheAppRootWithItsTabs() {
        compose.onNodeWithText(compose.activity.getString(R.string.nav_home)).assertExists()
        compose.onNodeWithText(compose.activity.getString(R.string.nav_settings)).assertExists()
    }

    @Test
    fun theManifestDeclaresWhatTheForegroundFastAndTheHealthSyncNeed() {
        val activity = compose.activity
        val sync = ((activity.application as SpicyCrabApp).component() as AppComponentImpl).healthConnectSync
        // requestedPermissions is null when the manifest requests none, and the test then fails at
        // !!.
        val declared = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        // Compared as sets, so order and duplicates do not matter, and extra declared permissions
        // are allowed.
        assertTrue(declared.toSet().containsAll(sync.readPermissions + sync.writePermissions))
        val service = activity.packageManager.getServiceInfo(ComponentName(activity, FastingNotificationService::class.java), 0)
        // Exact equality on the type flags, so declaring any further foreground type alongside
        // data sync fails.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, service.foregroundServiceType)
    }
}
