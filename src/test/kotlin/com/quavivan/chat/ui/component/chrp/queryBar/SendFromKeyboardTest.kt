/*
 * Types a query into the chat screen's text field, fires the field's IME action as the keyboard's
 * Send key does, and waits for the reply text to appear.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.quavivan.chat.MainActivity
import com.quavivan.chat.startProgram
import com.quavivan.chat.ui.view.waitFor
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The keyboard's Send key on the query bar sends the query, and its answer streams in. */
@RunWith(RobolectricTestRunner::class)
class SendFromKeyboardTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun keyboardSendKeySendsTheQuery() {
        startProgram()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            compose.onNode(hasSetTextAction()).performTextInput("Why is the sky blue")
            // performImeAction triggers whatever action the field declares, so the query is sent
            // only if that action is wired to sending.
            compose.onNode(hasSetTextAction()).performImeAction()
            // The expected text repeats the query, so it appears only once that query has been
            // answered.
            compose.waitFor { compose.onAllNodes(hasText("You asked: Why is the sky blue")).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
