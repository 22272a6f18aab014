package com.quavivan.chat.ui.view

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import app.preferences.AppSettings
import app.resources.strings.LocaleState
import com.quavivan.chat.MainActivity
import di.diDirect
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.Res
import resources.chrp_menu_top_item
import stubs.server.StubServer

/**
 * With the Mobile V4 flag overridden on, signed in: a question typed in the home's query bar
 * streams its answer on the chat page, a follow-up there lands in the same chat, and the chat
 * header's menu (its top item, then the dialog's confirm) renames the chat on the server and in
 * the header.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeAskAndRenameTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun askFromHomeThenRenameFromTheChatHeader() {
        signIn("home-${System.nanoTime()}@example.com")
        val server = StubServer.local
        val settings = diDirect.instance<AppSettings>()
        settings.mobileV4Flag.overridePreference.value = true
        settings.mobileV4Flag.overrideEnable.value = true
        fun ask(question: String) {
            compose.onNode(hasSetTextAction()).performTextInput(question)
            compose.onNodeWithContentDescription("Submit").performClick()
            compose.waitFor(10_000) {
                compose.shown("You asked: $question") && compose.onAllNodes(hasContentDescription("Actions")).fetchSemanticsNodes().isNotEmpty()
            }
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            ask("How far away is the Moon")
            compose.onNodeWithText("Your question has 6 distinct words.").assertIsDisplayed()
            val chat = server.threads.values.single { t -> t.turns.any { it.question == "How far away is the Moon" } }
            ask("And the Sun")
            assertEquals(listOf("How far away is the Moon", "And the Sun"), chat.turns.map { it.question })

            // The header: the title with its Actions icon, and the trailing new-chat icon.
            compose.onNodeWithContentDescription("Actions").assertIsDisplayed()
            assertEquals(2, compose.onAllNodes(hasContentDescription("New Chat")).fetchSemanticsNodes().size)
            compose.onNodeWithContentDescription("Actions").performClick()
            compose.onNodeWithText(runBlocking { getString(Res.string.chrp_menu_top_item) }).performClick()
            // The dialog's field holds the chat's title (the query bar is empty).
            val field = hasSetTextAction() and hasText("How far away is the Moon")
            compose.waitFor { compose.onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(field).performTextReplacement("Distance to the Moon")
            compose.onNodeWithText(runBlocking { getString(LocaleState.renameChatConfirm.value) }).performClick()

            compose.waitFor { chat.title == "Distance to the Moon" }
            // The header's title, beside its Actions icon.
            val header = hasText("Distance to the Moon") and hasContentDescription("Actions")
            compose.waitFor { compose.onAllNodes(header).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(header).assertIsDisplayed()
            settings.mobileV4Flag.overrideEnable.value = false
        }
    }
}
