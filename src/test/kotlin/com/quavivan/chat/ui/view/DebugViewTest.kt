/*
 * Robolectric UI tests of the debug screen at a fixed 411x891dp size, reached from settings once
 * the debug-menu flag is set. Shared helpers find the settings list, scroll it, and open the debug
 * screen. Rows in the feature-flag sheet are located by their position below a flag's name, then
 * clicked by semantics id. Across the tests: debug info is copied and the subscription JSON is
 * shown, flag overrides change and then restore what `AppSettings` reads, the switch leaves
 * production, and captured log records are listed at the picked level but not posted.
 */
package com.quavivan.chat.ui.view

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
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
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.logging.LayoutSettings
import app.preferences.AppSettings
import app.promotion.ChatKeyedEntry
import app.promotion.FeatureEntry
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
 * With the debug-panel flag on, the settings screen lists the debug menu; the debug screen shows
 * its shortcuts and the environment, and its switch moves the app off production.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DebugViewTest {
    /**
     * An empty rule starts no activity. Each test launches `MainActivity` itself through
     * `ActivityScenario`.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The settings or debug screen's list (not the drawer's chat list, nor the flag sheet's list). */
    private fun settingsList() = compose.onAllNodes(hasScrollToIndexAction())
        .filterToOne(!hasAnyAncestor(SemanticsMatcher.expectValue(SemanticsProperties.PaneTitle, "Navigation menu")) and
            !hasAnyDescendant(hasText("Override value: ")))

    /** Swipes the settings list up until [text] is on screen. */
    private fun scrollTo(text: String) {
        // At most 10 swipes. If the text never shows, it returns silently and the caller's next
        // lookup fails instead.
        repeat(10) {
            if (compose.shown(text)) return
            settingsList().performTouchInput { swipeUp() }
            compose.waitForIdle()
        }
    }

    /** From the app's start, with the debug-menu flag on: settings, then the debug menu. */
    private fun openDebugScreen() {
        // Set before settings opens, so the settings list includes the "Debug menu" entry.
        DiHolder.diDirect.instance<AppSettings>().debugMenuFlag.value = true
        compose.openSettings()
        scrollTo("Debug menu")
        compose.onNodeWithText("Debug menu").performClick()
        // "Copy debug info" is used as the sign that the debug screen is showing.
        compose.waitFor { compose.shown("Copy debug info") }
    }

    /**
     * The first root node. Its bounds (`bottom`) size the full-screen swipes that move the flag
     * sheet.
     */
    private fun screen() = compose.onAllNodes(isRoot()).onFirst()

    /** The feature-flag sheet's list. */
    private fun flagList() = compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Override value: ")))

    /** The node matching [matcher] nearest below the flag named [name] (scrolled into view first). */
    private fun below(name: String, matcher: SemanticsMatcher): SemanticsNode {
        // Brings the flag into view, then takes the bottom edge of its label. This requires
        // exactly one node with that text.
        flagList().performScrollToNode(hasText(name))
        val top = compose.onNodeWithText(name).fetchSemanticsNode().boundsInRoot.bottom
        // Keeps matches whose top is at or below that edge and takes the closest. With the label's
        // bottom at 300 and candidate tops of 120, 320 and 500, it returns the one at 320. `minBy`
        // throws if nothing lies below.
        return compose.onAllNodes(matcher).fetchSemanticsNodes().filter { it.boundsInRoot.top >= top }.minBy { it.boundsInRoot.top }
    }

    private fun click(node: SemanticsNode) {
        // A fetched SemanticsNode is only a snapshot, so the live node is found again by its id
        // and scrolled into view before the click.
        compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performScrollTo().performClick()
        compose.waitForIdle()
    }

    @Test
    fun debugInfoIsCopiedAndTheSubObjectShown() {
        // `nanoTime` makes the address unique per run, so the text match cannot hit an account
        // from another test.
        val email = "debug.${System.nanoTime()}@example.com"
        signIn(email)
        val settings = DiHolder.diDirect.instance<AppSettings>()
        ActivityScenario.launch(MainActivity::class.java).use {
            openDebugScreen()
            compose.waitFor { compose.onAllNodes(hasText("Email: $email", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            // Joins all text segments of the info node, giving the exact string that the clipboard
            // must equal.
            val info = compose.onNode(hasText("Email: $email", substring = true)).fetchSemanticsNode().config[SemanticsProperties.Text].joinToString("")
            // The info text is the failure message, so a failed check shows what was displayed.
            assertTrue(info, info.contains("Signed in: true") && info.contains("Version: ") && info.contains("Device: "))
            compose.onNodeWithText("Copy debug info").performClick()
            compose.waitForIdle()
            val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
            assertEquals(info, clipboard.primaryClip!!.getItemAt(0).text.toString())

            compose.onNodeWithText("View sub object").performClick()
            // Waits until the subscription JSON has been loaded into settings and is displayed as
            // a node's text.
            compose.waitFor { settings.rawUserSubscription != null && compose.onNode(hasText(settings.rawUserSubscription!!)).isDisplayed() }
            // The quoted form matches "freemium" as a JSON string value.
            assertTrue(settings.rawUserSubscription!!.contains("\"freemium\""))
        }
    }

    @Test
    fun featureFlagOverridesChangeWhatTheAppReads() {
        startProgram()
        val settings = DiHolder.diDirect.instance<AppSettings>()
        // Reads the three flags that the sheet overrides, in the same order as the expected list
        // on 197. `before` is captured ahead of any override so that 207 can check that clearing
        // restores them.
        val read = { listOf(settings.searchFlag.value, settings.signInUpfrontFlag.value, settings.inAppReviewPromptFlag.value) }
        val before = read()
        ActivityScenario.launch(MainActivity::class.java).use {
            openDebugScreen()
            compose.onNodeWithText("Feature flags").performClick()
            compose.waitFor { flagList().isDisplayed() }
            // Swiped up from the sheet's visible half, the sheet fills the screen.
            screen().performTouchInput { swipeUp(startY = bottom * 0.9f, endY = bottom * 0.1f) }
            compose.waitForIdle()

            // A toggle: the row switches the override on, the switch sets its value.
            val searchRow = below("Enable Search", hasText("Override value: ") and hasClickAction())
            // Clicking the row turns the override on. The switch is only reached after that.
            click(searchRow)
            // The toggle must have this row as its parent, so a switch belonging to another flag
            // further down cannot be picked.
            click(below("Enable Search", isToggleable() and hasParent(SemanticsMatcher("row") { it.id == searchRow.id })))
            // A dropdown: the value opens the options.
            click(below("Enable Sign-in Upfront", hasText("Override value: ") and hasClickAction()))
            // The dropdown's options appear only after the value is clicked.
            compose.waitFor { compose.shown("NonSkippable") }
            compose.onNodeWithText("NonSkippable").performClick()
            compose.waitForIdle()
            // Free text: typed, then submitted with the arrow.
            below("Enable in-app review prompt", hasSetTextAction())
            // The field currently shows "Neither", which identifies it among the text fields.
            compose.onNode(hasSetTextAction() and hasText("Neither")).performTextReplacement("QABypass")
            click(below("Enable in-app review prompt", hasContentDescription("Submit")))
            assertEquals(listOf(true, ChatKeyedEntry.NonSkippable, FeatureEntry.QABypass), read())

            // The sheet swiped away, Clear flag overrides undoes them.
            flagList().performScrollToIndex(0)
            // Up to 4 drags, each made only while the flag list is still displayed.
            repeat(4) {
                if (flagList().isDisplayed()) screen().performTouchInput { swipeDown(startY = bottom * 0.55f, endY = bottom * 0.95f) }
                compose.waitForIdle()
            }
            compose.onNodeWithText("Clear flag overrides").performClick()
            compose.waitForIdle()
            // After clearing, every flag reads its value from before the overrides.
            assertEquals(before, read())
        }
    }

    @Test
    fun debugScreenSwitchesTheEnvironment() {
        startProgram()
        val settings = DiHolder.diDirect.instance<AppSettings>()
        ActivityScenario.launch(MainActivity::class.java).use {
            openDebugScreen()
            // The debug screen starts on Production.
            compose.waitFor { compose.shown("Current environment: Production") }
            assertTrue(compose.shown("Feature flags") && compose.shown("Copy debug info"))

            // The switch whose parent row reads "Force production: ".
            compose.onNode(isToggleable() and hasParent(hasText("Force production: "))).performScrollTo().performClick()
            compose.waitFor { compose.shown("Current environment: Staging") }
            // Leaving production is stored as a false override.
            assertEquals(false, settings.isAppInProductionOverride.value)
        }
    }

    /**
     * Signed in, log capture on and its level picked in the popup (INFO, then DEBUG): "Refresh subs"
     * logs a debug record, which the viewer lists; debug records are not posted to the server.
     */
    @Test
    fun capturedLogIsListedAtThePickedLevel() {
        signIn("debug-log@example.com")
        val server = startProgram()
        val settings = DiHolder.diDirect.instance<AppSettings>()
        ActivityScenario.launch(MainActivity::class.java).use {
            openDebugScreen()
            // Turns log capture on before a level is picked.
            compose.onNodeWithText("Log capture").performScrollTo().performClick()
            compose.onNodeWithText("Log level (capture)").performScrollTo().performClick()
            compose.onNodeWithText("INFO").performClick()
            assertEquals(LayoutSettings.INFO, settings.debugLoggingLevel)
            // After a pick the popup closes, so its other levels (such as WARN) are gone.
            assertTrue(!compose.shown("WARN"))
            compose.onNodeWithText("Log level (capture)").performClick()
            compose.onNodeWithText("DEBUG").performClick()
            // Checks in one assertion both that capture is on and that DEBUG is the level.
            assertEquals(true to LayoutSettings.DEBUG, settings.debugLoggingEnabled to settings.debugLoggingLevel)

            compose.onNodeWithText("Refresh subs").performScrollTo().performClick()
            val record = hasText("updateStatus: used=0", substring = true)
            // `performScrollToNode` throws until the record exists in the list. `runCatching`
            // turns that into a retry inside `waitFor`.
            compose.waitFor { runCatching { settingsList().performScrollToNode(record) }.isSuccess }
            // `server.events` holds the raw posted payloads. None may carry a DEBUG level.
            assertTrue(server.events.none { "\"level\":\"DEBUG\"" in it })
        }
    }
}
