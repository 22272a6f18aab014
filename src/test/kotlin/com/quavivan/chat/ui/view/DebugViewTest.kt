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
}
