/*
 * Checks that the Copy button under a streamed answer puts exactly that answer's text on the
 * clipboard. The test starts the stub program, types and submits a question, and waits for the
 * answer to appear. It then triggers Copy and compares the clipboard with the answer the stub
 * server recorded for that question.
 */
package com.quavivan.chat.ui.view

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quavivan.chat.MainActivity
import com.quavivan.chat.startProgram
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The answer's Copy button puts the streamed answer's text on the clipboard. */
@RunWith(RobolectricTestRunner::class)
class CopyAnswerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun copyPutsTheAnswerOnTheClipboard() {
        val server = startProgram()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            compose.onNode(hasSetTextAction()).performTextInput("Where do penguins live")
            compose.onNodeWithContentDescription("Submit").performClick()
            // Polls for up to 10 seconds. The match uses substring because the answer's text node
            // can hold more than this one sentence.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("The longest word is penguins.", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            compose.waitForIdle()
            // Invokes the node's OnClick semantics action directly rather than injecting a touch
            // gesture.
            compose.onNodeWithContentDescription("Copy label").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitForIdle()
            // Searches the turns of every thread on the server. `last` takes the latest turn with
            // this exact question if it was asked more than once, and throws if there is none.
            val answer = server.threads.values.flatMap { it.turns }.last { it.question == "Where do penguins live" }.answer
            val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
            // `primaryClip!!` fails the test if nothing was copied. Only the first clip item is
            // compared.
            assertEquals(answer, clipboard.primaryClip!!.getItemAt(0).text.toString())
        }
    }
}
