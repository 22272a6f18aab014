/*
 * Checks that an answer's "try again" control refills the query bar with its question and that
 * resending it adds a second turn. The test asks once, waits for the first stub answer, clicks the
 * first answer's try-again control, waits for the query bar to hold the question, then submits
 * again. It then checks two things: that the chat list reports three rows, and that an answer sits
 * below the lowest copy of the question.
 */
package com.quavivan.chat.ui.view

import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.quavivan.chat.MainActivity
import com.quavivan.chat.startProgram
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.Res
import resources.tryAgainLabel

/**
 * An answer's "try again" puts its question back into the query bar; sending it again streams
 * a second answer under a second copy of the question.
 */
@RunWith(RobolectricTestRunner::class)
class TryAgainTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Counts the nodes whose text is exactly the stub server's answer to the question; hasText
     * matches the whole text here, so the question's own nodes are not counted.
     */
    private fun answersShown() = compose.onAllNodes(hasText("You asked: Why is the sky blue")).fetchSemanticsNodes().size

    @Test
    fun tryAgainRefillsTheQueryBarAndResends() {
        startProgram()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            compose.onNode(hasSetTextAction()).performTextInput("Why is the sky blue")
            compose.onNodeWithContentDescription("Submit").performClick()
            compose.waitUntil(timeoutMillis = 10_000) { answersShown() == 1 }

            // getString is a suspend call, so runBlocking is needed; reading the label from
            // resources keeps the content description in step with the displayed string.
            val tryAgain = runBlocking { getString(Res.string.tryAgainLabel) }
            // Index 0 is the first answer's control; scrolling first makes the click land on a
            // node that is on screen.
            compose.onAllNodesWithContentDescription(tryAgain)[0].performScrollTo().performClick()
            compose.waitUntil(timeoutMillis = 5_000) {
                // Only an editable node carries a set-text action, so this waits until exactly one
                // such node holds the question.
                compose.onAllNodes(hasSetTextAction() and hasText("Why is the sky blue")).fetchSemanticsNodes().size == 1
            }

            compose.onNodeWithContentDescription("Submit").performClick()
            // The chat list holds both turns and its trailing spacer; the second answer shows at the second turn.
            compose.waitUntil(timeoutMillis = 10_000) {
                // CollectionInfo(3, 1) means three rows in one column, so the wait ends only once
                // the second turn has joined the list.
                compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.CollectionInfo, CollectionInfo(3, 1))).fetchSemanticsNodes().size == 1
            }
            // An answer below the lowest question shown is the second turn's, whatever the screen's height.
            compose.waitUntil(timeoutMillis = 10_000) {
                // The scroll runs on every poll, so the second turn is brought back into view
                // while streaming keeps changing the layout.
                compose.onNode(hasScrollToIndexAction()).performScrollToIndex(1)
                val lowestQuestion = compose.onAllNodes(hasText("Why is the sky blue")).fetchSemanticsNodes()
                    .maxOfOrNull { it.boundsInRoot.top } ?: Float.NEGATIVE_INFINITY
                compose.onAllNodes(hasText("You asked: Why is the sky blue")).fetchSemanticsNodes()
                    .any { it.boundsInRoot.top > lowestQuestion }
            }
        }
    }
}
