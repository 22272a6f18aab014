/*
 * Checks that turning the force-update flag on while the app runs replaces the current screen with
 * the forced-update screen. Its "Update app" button must start an activity whose data is a web
 * address. The flag is set after the first idle, as a flag-service answer would arrive, and the
 * started intent is read from the Robolectric shadow of the activity.
 */
package com.quavivan.chat.ui.view

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import app.preferences.AppSettings
import com.quavivan.chat.MainActivity
import com.quavivan.chat.startProgram
import di.DiHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Once the ForceUpdateAndroid flag turns on, the app replaces its screen with the forced-update
 * screen, whose button opens the store page.
 */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateViewTest {
    /**
     * An empty rule starts no activity. The test launches `MainActivity` itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun outOfDateAppShowsTheUpdateScreen() {
        // The stub program must be running before the activity starts.
        startProgram()
        // The scenario is kept in scope for `onActivity` after the click.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForIdle()
            // The flag's answer arrives once the app runs, as it does from the flag service.
            DiHolder.diDirect.instance<AppSettings>().forceUpdateFlag.value = true
            // Waits until the title string of the forced-update screen is shown.
            compose.waitFor { compose.shown("Force update title") }
            compose.onNodeWithText("Update app").performClick()
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val opened = shadowOf(activity).nextStartedActivity
                // `startsWith("http")` accepts both http and https. The message prints the data
                // that was found.
                assertTrue("the store page is opened: ${opened?.data}", opened?.data?.scheme?.startsWith("http") == true)
            }
        }
    }
}
