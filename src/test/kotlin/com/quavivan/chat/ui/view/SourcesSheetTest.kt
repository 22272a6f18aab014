/*
 * Sends a three-word question and waits for the sources pill, then opens it. The sheet, found by
 * its resource title, must list one URL for each word of the question.
 */
package com.quavivan.chat.ui.view

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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
import resources.sources_title
import stubs.server.StubServer

/**
 * The sources pill under a streamed answer opens the sources sheet, which lists the answer's
 * search results (the stub server sends one per word of the question, up to three).
 */
@RunWith(RobolectricTestRunner::class)
class SourcesSheetTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun sourcesPillOpensTheSheetWithTheAnswersSources() {
        val server = startProgram()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            compose.onNode(hasSetTextAction()).performTextInput("Green tea benefits")
            compose.onNodeWithContentDescription("Submit").performClick()
            // "Green tea benefits" has three words, so the pill reads "3 sources".
            compose.waitUntil(timeoutMillis = 10_000) {
                compose.onAllNodes(hasText("3 sources", substring = true)).fetchSemanticsNodes().isNotEmpty()
            }
            // The pill can sit below the visible part of the answer, so it is scrolled into view
            // before the click.
            compose.onNodeWithText("3 sources", substring = true).performScrollTo().performClick()

            val title = runBlocking { getString(Res.string.sources_title) }
            compose.waitUntil(timeoutMillis = 5_000) { compose.onAllNodes(hasText(title)).fetchSemanticsNodes().isNotEmpty() }
            // wordsOf splits the question the way the stub does, and each source is listed as the
            // server's base URL plus "/source/" and the word.
            StubServer.wordsOf("Green tea benefits").forEach { word ->
                compose.onNodeWithText("${server.baseUrl}/source/$word").assertExists()
            }
        }
    }
}
