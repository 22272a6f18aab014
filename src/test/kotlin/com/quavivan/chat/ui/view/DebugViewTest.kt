package com.quavivan.chat.ui.view

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import app.logging.LayoutSettings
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
import org.robolectric.annotation.Config

/**
 * C29: with the debug-panel flag on, the settings screen lists the debug menu; the debug screen shows
 * its shortcuts and the environment, and its switch moves the app off production.
 */
@RunWith(RobolectricTestRunner::class)
class DebugViewTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The settings screen's list (the drawer's chat list is the other scrolling list). */
    private fun settingsList() = compose.onAllNodes(hasScrollToIndexAction())
        .filterToOne(!hasAnyAncestor(SemanticsMatcher.expectValue(SemanticsProperties.PaneTitle, "Navigation menu")))

    /** Swipes the settings list up until [text] is on screen. */
    private fun scrollTo(text: String) {
        repeat(10) {
            if (compose.shown(text)) return
            settingsList().performTouchInput { swipeUp() }
            compose.waitForIdle()
        }
    }

    @Test
    fun debugScreenSwitchesTheEnvironment() {
        startProgram()
        val settings = DiHolder.diDirect.instance<AppSettings>()
        settings.debugMenuFlag.value = true
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openSettings()
            scrollTo("Debug menu")
            compose.onNodeWithText("Debug menu").performClick()
            compose.waitFor { compose.shown("Current environment: Production") }
            assertTrue(compose.shown("Feature flags") && compose.shown("Copy debug info"))

            compose.onNode(isToggleable()).performScrollTo().performClick()
            compose.waitFor { compose.shown("Current environment: Staging") }
            assertEquals(false, settings.isAppInProductionOverride.value)
        }
    }

    /**
     * Signed in, log capture on and its level picked in the popup (INFO, then DEBUG): "Refresh subs"
     * logs a debug record, which the viewer lists; debug records are not posted to the server.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun capturedLogIsListedAtThePickedLevel() {
        signIn("debug-log@example.com")
        val server = startProgram()
        val settings = DiHolder.diDirect.instance<AppSettings>()
        settings.debugMenuFlag.value = true
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openSettings()
            scrollTo("Debug menu")
            compose.onNodeWithText("Debug menu").performClick()
            compose.waitFor { compose.shown("Log level (capture)") }
            compose.onNodeWithText("Log capture").performScrollTo().performClick()
            compose.onNodeWithText("Log level (capture)").performScrollTo().performClick()
            compose.onNodeWithText("INFO").performClick()
            assertEquals(LayoutSettings.INFO, settings.debugLoggingLevel)
            assertTrue(!compose.shown("WARN"))
            compose.onNodeWithText("Log level (capture)").performClick()
            compose.onNodeWithText("DEBUG").performClick()
            assertEquals(true to LayoutSettings.DEBUG, settings.debugLoggingEnabled to settings.debugLoggingLevel)

            compose.onNodeWithText("Refresh subs").performScrollTo().performClick()
            val record = hasText("updateStatus: used=0", substring = true)
            compose.waitFor { runCatching { settingsList().performScrollToNode(record) }.isSuccess }
            assertTrue(server.events.none { "\"level\":\"DEBUG\"" in it })
        }
    }
}
