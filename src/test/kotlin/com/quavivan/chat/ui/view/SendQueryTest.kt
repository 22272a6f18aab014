/*
 * Checks the chat screen's send path: a typed query is submitted and the streamed answer is
 * awaited. The answer must echo the question and show no markdown asterisks, and the query bar
 * must be cleared. A second test submits only spaces and expects the server's freemium counter to
 * stay the same and the empty-chat logo to stay on screen.
 */
package com.quavivan.chat.ui.view

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.quavivan.chat.MainActivity
import com.quavivan.chat.startProgram
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.Res
import resources.null_state_logo_description

/**
 * A query typed into the chat screen's query bar and sent goes to /api/streamingSearch; the
 * streamed answer shows under the question, its markdown rendered (bold without the asterisks).
 * A blank query is not sent.
 */
@RunWith(RobolectricTestRunner::class)
class SendQueryTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun sentQueryShowsTheStreamedAnswer() {
        startProgram()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            compose.onNode(hasSetTextAction()).performTextInput("How tall is Mount Everest")
            compose.onNodeWithContentDescription("Submit").performClick()
            // The stub answer counts distinct words, and "How tall is Mount Everest" has five.
            compose.waitUntil(timeoutMillis = 10_000) {
                compose.onAllNodes(hasText("Your question has 5 distinct words.")).fetchSemanticsNodes().isNotEmpty()
            }
            compose.onNodeWithText("You asked: How tall is Mount Everest").assertIsDisplayed()
            // No node may contain "**" anywhere in its text, so bold was rendered rather than
            // shown raw.
            assertTrue(compose.onAllNodes(hasText("**", substring = true)).fetchSemanticsNodes().isEmpty())
            // The query bar is emptied once the query is sent.
            assertTrue(compose.onAllNodes(hasText("How tall is Mount Everest") and hasSetTextAction()).fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun blankQueryIsNotSent() {
        val server = startProgram()
        // The server's freemium counter is read before launch, and it is used to tell whether any
        // stream was started.
        val streamsBefore = server.freemiumUsed.get()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            // Three spaces, which is blank once trimmed.
            compose.onNode(hasSetTextAction()).performTextInput("   ")
            compose.onNodeWithContentDescription("Submit").performClick()
            compose.waitForIdle()
            // The pause gives a send that wrongly went out time to reach the server before the
            // counter is compared.
            Thread.sleep(500)
            compose.waitForIdle()
            assertEquals(streamsBefore, server.freemiumUsed.get())
            // The empty-chat logo is still shown, so no conversation was started.
            compose.onNodeWithContentDescription(runBlocking { getString(Res.string.null_state_logo_description) }).assertIsDisplayed()
        }
    }
}
