/*
 * Builds the app's top-level UI: inside AppTheme, a Scaffold whose bottom bar lists the tabs the
 * current settings leave visible, and whose body hosts the navigation. The bar reads the current
 * route from the back stack to mark the selected tab. Each click navigates to that tab's route,
 * saving the state of the tab left behind and restoring any state saved for the tab opened.
 */
@file:JvmName("AppRoot")

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.MonitorWeight
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.peldera.spicycrab.R
import com.peldera.spicycrab.data.prefs.AppSettings

/** A bottom tab: its route, label and icon, and whether the settings show it. */
private class Tab(val route: String, val label: Int, val icon: ImageVector, val shown: (AppSettings) -> Boolean = { true })

/**
 * The bar shows the tabs in this order. Home and Settings keep the default predicate, so they
 * appear under any settings.
 */
private val tabs = listOf(
    Tab(Screens.Home.route, R.string.nav_home, Icons.Filled.Home),
    Tab(Screens.Fasting.route, R.string.nav_fasting, Icons.Filled.Timer) { it.showFastingTab },
    Tab(Screens.Food.route, R.string.nav_food, Icons.Filled.Restaurant) { it.showFoodTab },
    Tab(Screens.Weight.route, R.string.nav_weight, Icons.Filled.MonitorWeight) { it.showWeightTab },
    Tab(Screens.Workout.route, R.string.nav_workout, Icons.Filled.FitnessCenter) { it.showWorkoutTab },
    Tab(Screens.Settings.route, R.string.nav_settings, Icons.Filled.Settings),
)

/**
 * The app's root (AppContent.MAIN): the theme, a scaffold with the bottom tabs that the settings'
 * tab toggles leave shown, and the navigation host of the screens.
 */
@Composable
fun appRoot() {
    AppTheme {
        val navController = rememberNavController()
        // When settings is null, appTabs skips the filter and shows every tab.
        val settings by viewModel<SettingsViewModel>().settings.collectAsState()
        Scaffold(bottomBar = { appTabs(navController, settings) }) { padding ->
            // ContentLambda case 2: the navigation host, whose NavGraphLambda registers the screens on the routes.
            Block3(ContentLambda(2, navController, null)).invoke(padding, currentComposer, 0)
        }
    }
}

@Composable
private fun appTabs(navController: NavHostController, settings: AppSettings?) {
    // This is null while no destination is on the back stack. No tab route equals null, so no tab
    // is then marked selected.
    val current = navController.currentBackStackEntryAsState().value?.destination?.route
    NavigationBar {
        tabs.filter { settings == null || it.shown(settings) }.forEach { tab ->
            NavigationBarItem(
                selected = current == tab.route,
                onClick = {
                    navController.navigate(tab.route) {
                        // Popping to the graph's start destination keeps the back stack one tab
                        // deep. saveState keeps the popped screens, so restoreState can bring them
                        // back when their tab is opened again.
                        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                        // Clicking the current tab again does not stack a second copy of its
                        // screen.
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                icon = { Icon(tab.icon, null) },
                label = { Text(stringResource(tab.label), maxLines = 1, overflow = TextOverflow.Ellipsis) },
            )
        }
    }
}
