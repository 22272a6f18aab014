/*
 * Composes AddonCard for a minimal Addon that has only English name and summary, inside a plain
 * ComponentActivity at a fixed phone-sized configuration, and checks which title text the card
 * shows.
 */
package com.quavivan.browser.components.home.addons

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import mozilla.components.feature.addons.Addon
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An add-on whose name starts with the browser's brand word shows the word after it as its title. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AddonCardTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun nameAfterTheBrandWordIsTheTitle() {
        // setup() takes the activity through create, start and resume, so setContent has a running
        // host for the compose rule to find.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val addon = Addon(
            id = "relay",
            translatableName = mapOf("en-us" to "Firefox Relay"),
            translatableSummary = mapOf("en-us" to "Hides your email address."),
        )
        // The callbacks are empty because the test only reads text.
        activity.setContent { AddonCard(addon, onInstall = { _, _, _ -> }, onNavigate = { _, _ -> }, useCoil = false) }

        // Matches the exact text Relay, so a title that still held the whole name would not match.
        compose.onNodeWithText("Relay").assertIsDisplayed()
    }
}
