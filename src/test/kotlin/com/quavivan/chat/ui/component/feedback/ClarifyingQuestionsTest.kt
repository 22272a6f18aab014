/*
 * Drives the app end to end under Robolectric. The program is started, the main activity launched,
 * and the chat's agent switched to Research through the dependency container. A question is then
 * typed and submitted, the clarifying question is answered through the screen, and the test checks
 * that the answer reflects the picked option.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.chat.model.AgentMode
import conversation.ChatController
import com.quavivan.chat.MainActivity
import com.quavivan.chat.startProgram
import com.quavivan.chat.ui.view.shown
import com.quavivan.chat.ui.view.waitFor
import di.diDirect
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import resources.Res
import resources.clarifying_next

/**
 * The research agent asks a clarifying question before it answers; the option picked and
 * confirmed goes back as clarificationResponses, and the answer then uses it.
 */
@RunWith(RobolectricTestRunner::class)
class ClarifyingQuestionsTest {
    /**
     * The rule hosts no content of its own; it finds the compose tree of the activity that the
     * scenario launches, so each test must launch one.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun answeredQuestionShapesTheAnswer() {
        // Runs before the activity is launched, so the activity starts against what it sets up.
        startProgram()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            // Research needs Pro, which billing here never grants: the chat is put on it directly.
            it.onActivity { diDirect.instance<ChatController>().setAgent(AgentMode.Research, false) }
            compose.onNode(hasSetTextAction()).performTextInput("Best soil for roses")
            compose.onNodeWithContentDescription("Submit").performClick()
            // The clarifying question quotes the whole query and is numbered from 1.
            compose.waitFor { compose.shown("1. Which word of \"Best soil for roses\" matters most?") }
            // Scrolls the option into view before the tap, since the list can reach past the
            // screen's edge.
            compose.onNodeWithText("soil").performScrollTo().performClick()
            // The confirm label comes from the string resource, so the test follows its text;
            // getString suspends, hence runBlocking.
            compose.onNodeWithText(runBlocking { getString(Res.string.clarifying_next) }).performScrollTo().performClick()
            // The answer echoing the option shows that the choice went back with the query.
            compose.waitFor { compose.onAllNodes(hasText("You chose: soil", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            // The stub answer counts the distinct words of "Best soil for roses": 4.
            compose.onNodeWithText("Your question has 4 distinct words.").assertExists()
        }
    }
}
