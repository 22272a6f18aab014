/*
 * Composes one HeaderMenuItem for a Header entry inside a bare ComponentActivity and finds its
 * title through the compose rule.
 */
package com.quavivan.browser.components.toolbar.menu

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A header item of the toolbar menu shows the title of its section. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HeaderMenuItemTest {
    /**
     * createEmptyComposeRule launches no activity of its own; it finds whatever Compose content
     * the test sets up, here in the activity Robolectric builds.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun headerShowsItsSectionTitle() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // The test checks text only, not the colour passed in.
            HeaderMenuItem(YouToolbarMenuItem.Header("Extensions"), Color.Black)
        }
        compose.onNodeWithText("Extensions").assertIsDisplayed()
    }
}
