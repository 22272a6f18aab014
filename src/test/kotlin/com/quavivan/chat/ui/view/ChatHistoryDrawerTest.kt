package com.quavivan.chat.ui.view

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.isDialog
import androidx.test.core.app.ActivityScenario
import com.quavivan.chat.MainActivity
import app.preferences.AppSettings
import com.quavivan.chat.ui.viewmodel.ChatHistoryTest
import di.diDirect
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.kodein.di.instance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.Res
import resources.no_conversations_to_search
import resources.search
import stubs.server.StubServer

/**
 * From the screen: the drawer lists the signed-in user's past chats from the server, and
 * picking one opens it with its question and answer. The drawer's search sheet lists the chats
 * with the typed word, each under its own answer, shows its empty state for a word in none, and opens a
 * picked one. The drawer, closed and opened again after a second page was loaded, lists the newest
 * chats again.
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

    @Test
    fun searchSheetFindsTheChatsWithTheTypedWordAndOpensOne() {
        val history = ChatHistoryTest()
        history.signedIn()
        history.ask("Why is the sky blue")
        history.ask("How do volcanoes erupt")
        val settings = diDirect.instance<AppSettings>()
        settings.searchFlag.overridePreference.value = true
        settings.searchFlag.overrideEnable.value = true
        val none = runBlocking { getString(Res.string.no_conversations_to_search) }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithContentDescription("Open drawer").performClick()
            compose.onAllNodesWithContentDescription(runBlocking { getString(Res.string.search) }).onFirst().performClick()
            fun listed(title: String, substring: Boolean = false) =
                compose.onAllNodes(hasText(title, substring) and hasAnyAncestor(isDialog())).fetchSemanticsNodes().isNotEmpty()
            fun answered(question: String) = listed("You asked: $question", substring = true)
            val field = compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog()))
            // Types [text] into the sheet's field and pauses past the field's debounce.
            fun type(text: String) {
                field.performTextReplacement(text)
                compose.mainClock.advanceTimeBy(600)
            }
            // Before anything is typed, the sheet lists the user's chats.
            compose.waitFor { answered("Why is the sky blue") && answered("How do volcanoes erupt") }

            // The server answers within the sheet's crossfade, as it does on a phone, so the list and
            // its first row stay composed while the row passes from the newer chat to this one.
            compose.mainClock.autoAdvance = false
            field.performTextReplacement("sky")
            compose.mainClock.advanceTimeBy(510)
            compose.waitFor {
                compose.mainClock.advanceTimeByFrame()
                listed("Why is the sky blue") && !listed("How do volcanoes erupt")
            }
            compose.mainClock.autoAdvance = true
            // The one row, first composed for the newer chat, shows its own chat's answer.
            assertTrue(answered("Why is the sky blue") && !answered("How do volcanoes erupt"))
            // The typed word is laid out in the field, not only held by it.
            val layouts = mutableListOf<TextLayoutResult>()
            field.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
            assertEquals("sky", layouts.single().layoutInput.text.text)
            type("glacier")
            compose.waitFor { listed(none) && !listed("Why is the sky blue") && !listed("How do volcanoes erupt") }
            // Another word of the same chat finds the same list.
            type("blue")
            compose.waitFor { listed("Why is the sky blue") }

            compose.onNode(hasText("Why is the sky blue") and hasAnyAncestor(isDialog())).performClick()
            compose.waitFor { compose.shown("The longest word is blue.") && !listed("Why is the sky blue") }
        }
    }

    @Test
    fun reopenedDrawerListsTheNewestChatsAfterTheSecondPage() {
        val history = ChatHistoryTest()
        history.signedIn()
        val first = history.server.threads.getValue(history.ask("Why is the sky blue"))
        // 45 older chats: 46 in all, more than the drawer's page of 40
        for (i in 1..45) {
            history.server.threads["paged-$i"] = StubServer.Thread("paged-$i", "Thread $i", owner = first.owner)
                .apply { updated = first.updated.minusSeconds(100L - i) }
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            val list = compose.onNode(hasScrollToIndexAction() and hasAnyChild(hasText("Thread", substring = true)))
            fun listed(title: String) = runCatching { list.performScrollToNode(hasText(title)) }.isSuccess
            fun rows() = runCatching { list.fetchSemanticsNode().config[SemanticsProperties.CollectionInfo].rowCount }.getOrNull()
            compose.onNodeWithContentDescription("Open drawer").performClick()
            // The last row of the first page is the list's bottom, which loads the second page.
            compose.waitFor { listed("Thread 7") }
            // Its header and all 46 chats (not scrolled meanwhile, which would cancel the load)
            compose.waitFor { rows() == 47 }
            compose.onAllNodes(isRoot()).onFirst().performTouchInput { swipeLeft() }
            compose.waitForIdle()
            compose.onNodeWithContentDescription("Open drawer").performClick()
            compose.waitFor(10_000) { listed("Thread 45") }
        }
    }
}
