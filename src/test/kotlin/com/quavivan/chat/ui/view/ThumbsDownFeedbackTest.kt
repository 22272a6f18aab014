/*
 * Covers two analytics events. The first test sends a query, waits for the answer, opens More
 * options and picks Bad response, then submits the feedback form. It passes when the server has
 * exactly one event that holds the question, named submit_feedback. The second test calls the
 * analytics tracker directly, with no UI. It checks that the suggestion index and count appear in
 * the posted event under the server's field names.
 */
package com.quavivan.chat.ui.view

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import analytics.AnalyticsTracker
import analytics.events.AnalyticsChatData
import analytics.events.CHRPClickSuggestion
import androidx.test.core.app.ActivityScenario
import com.quavivan.chat.MainActivity
import com.quavivan.chat.awaitOnMainLooper
import com.quavivan.chat.startProgram
import di.DiHolder
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner

/** Thumbs down on an answer opens the feedback form; submitting it posts the feedback event to the server. */
@RunWith(RobolectricTestRunner::class)
class ThumbsDownFeedbackTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun submittedFeedbackReachesTheServer() {
        val server = startProgram()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            compose.onNode(hasSetTextAction()).performTextInput("Where do penguins live")
            compose.onNodeWithContentDescription("Submit").performClick()
            // The sentence about the longest word is awaited so the answer's options are in place
            // before they are opened.
            compose.waitFor { compose.onAllNodes(hasText("The longest word is penguins.", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            // The options button is triggered through its click action rather than a touch.
            compose.onNodeWithContentDescription("More options").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitFor { compose.shown("Bad response") }
            compose.onNodeWithText("Bad response").performClick()
            compose.waitFor { compose.shown("Feedback submit") }
            compose.onNodeWithText("Feedback submit").performSemanticsAction(SemanticsActions.OnClick)
            // Events are kept as raw strings, so the event is found by the question text inside
            // it.
            compose.waitFor { server.events.any { "Where do penguins live" in it } }
            // single() also fails if the question shows up in more than one event.
            assertTrue(server.events.single { "Where do penguins live" in it }.contains("\"actionName\":\"submit_feedback\""))
        }
    }

    /** The event a tapped suggestion posts names which of the answer's suggestions it was, and of how many. */
    @Test
    fun suggestionClickEventNamesTheChosenSuggestion() {
        val server = startProgram()
        // The nanoTime suffix keeps the query unique, so only this test's event can match.
        val query = "Suggestions of ${System.nanoTime()}"
        // Index 1 of 4 suggestions, tracked straight through the tracker bound in DI.
        DiHolder.diDirect.instance<AnalyticsTracker>().track(CHRPClickSuggestion(suggestionIndex = 1, suggestionCount = 4, chatData = AnalyticsChatData(query = query)))
        // The what lambda builds the failure message, listing the events the server got.
        awaitOnMainLooper(what = { "no suggestion event in ${server.events}" }) { server.events.any { query in it } }
        val event = server.events.single { query in it }
        // The server's fields are named differently from the Kotlin ones: suggestionIndex 1 must
        // arrive as suggestedSearchIndex 1, and suggestionCount 4 as numSuggestedSearches 4.
        assertTrue(event, "\"suggestedSearchIndex\":1" in event && "\"numSuggestedSearches\":4" in event)
    }
}
