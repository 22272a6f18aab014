package com.quavivan.chat.ui.view

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.quavivan.chat.MainActivity
import com.quavivan.chat.ui.viewmodel.ChatHistoryTest
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * C12/C13 from the screen: the drawer lists the signed-in user's past chats from the server, and
 * picking one opens it with its question and answer.
 */
@RunWith(RobolectricTestRunner::class)
class ChatHistoryDrawerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun drawerListsThePastChatsAndOpensOne() {
        val history = ChatHistoryTest()
        history.signedIn()
        history.ask("Why is the sky blue")
        history.ask("How do tides work")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithContentDescription("Open drawer").performClick()
            compose.waitUntil(timeoutMillis = 10_000) {
                compose.onAllNodesWithText("Why is the sky blue").fetchSemanticsNodes().isNotEmpty()
            }
            // The open chat is the later one; the earlier one is only in the drawer, until picked.
            compose.onAllNodesWithText("Why is the sky blue").onFirst().performClick()

            compose.waitUntil(timeoutMillis = 10_000) {
                compose.onAllNodesWithText("The longest word is blue.").fetchSemanticsNodes().isNotEmpty()
            }
        }
    }
}
