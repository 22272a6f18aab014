/*
 * Slows the stub stream to 100 ms per token, submits a query and presses Stop once the first text
 * shows. The test then waits until the Stop button is gone. After a three-second pause, the
 * answer's closing sentence must never appear, and the server must keep no finished turn for the
 * question. The delay is reset in finally.
 */
package com.quavivan.chat.ui.view

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.quavivan.chat.MainActivity
import com.quavivan.chat.startProgram
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Stop while an answer streams ends the stream; the rest of the answer never comes and the bar takes queries again. */
@RunWith(RobolectricTestRunner::class)
class StopGeneratingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun stopEndsTheStream() {
        val server = startProgram()
        // A 100 ms gap between tokens leaves time to press Stop while the answer is still
        // streaming.
        server.tokenDelayMs = 100
        try {
            ActivityScenario.launch(MainActivity::class.java).use {
                compose.waitForIdle()
                compose.onNode(hasSetTextAction()).performTextInput("Where do penguins live")
                compose.onNodeWithContentDescription("Submit").performClick()
                // "You asked" is the start of the streamed answer, so Stop is pressed only after
                // the stream has begun.
                compose.waitFor { compose.onAllNodes(hasText("You asked", substring = true)).fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithContentDescription("Stop generating").performClick()
                // Once the Stop button is gone, the stream has ended on the app's side.
                compose.waitFor { compose.onAllNodes(hasContentDescription("Stop generating")).fetchSemanticsNodes().isEmpty() }
                // The pause gives any later tokens time to arrive before the test checks that the
                // final sentence never came.
                Thread.sleep(3000)
                compose.waitForIdle()
                assertTrue(compose.onAllNodes(hasText("The longest word", substring = true)).fetchSemanticsNodes().isEmpty())
                // The server's next write failed on the closed stream, so it kept no finished turn.
                assertTrue(server.threads.values.none { thread -> thread.turns.any { it.question == "Where do penguins live" } })
            }
        } finally {
            // Setting the delay back in finally keeps it from lasting past this test, even when an
            // assertion fails.
            server.tokenDelayMs = 0
        }
    }
}
