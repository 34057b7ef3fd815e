package com.peldera.spicycrab

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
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
}
