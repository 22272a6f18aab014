package com.quavivan.chat.ui.view

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.test.core.app.ActivityScenario
import app.chat.model.AgentMode
import app.chat.model.AgentSuggestions
import app.preferences.AppSettings
import chatcache.CachedChatThread
import com.quavivan.chat.MainActivity
import com.quavivan.chat.startProgram
import com.quavivan.chat.ui.utils.GreetingFormatter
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
import resources.get_started_dismiss
import resources.get_started_header
import stubs.server.StubServer

/**
 * With the Mobile V4 flag overridden on (as the debug screen writes it), the app starts on the
 * home screen, which shows the first greeting, the Get started cards from settings and three
 * Ask-our-agents suggestions; a card's dismiss removes it from settings, a suggestion fills the query bar.
 */
@RunWith(RobolectricTestRunner::class)
class HomeViewTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun homeShowsGetStartedAndSuggestions() {
        startProgram()
        val settings = diDirect.instance<AppSettings>()
        settings.mobileV4Flag.overridePreference.value = true
        settings.mobileV4Flag.overrideEnable.value = true
        val cards = settings.cachedGetStartedItems
        val smartQueries = AgentSuggestions.templatesFor(AgentMode.Smart).associate { it.querySuggestion to it.query }
        val anySmartTitle = smartQueries.keys.map { hasText(it) }.reduce { a, b -> a or b }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            val greeting = GreetingFormatter.build(null, true)
            compose.onNodeWithText(greeting).assertIsDisplayed()
            compose.onNodeWithText(runBlocking { getString(Res.string.get_started_header) }).assertIsDisplayed()
            compose.onNodeWithText(cards[0].text).assertIsDisplayed()

            val dismiss = runBlocking { getString(Res.string.get_started_dismiss) }
            compose.onAllNodesWithContentDescription(dismiss)[0].performClick()
            compose.waitForIdle()
            assertEquals(cards.drop(1), settings.cachedGetStartedItems)
            compose.waitUntil(5_000) { compose.onAllNodes(hasText(cards[0].text)).fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText(cards[1].text).assertIsDisplayed()

            // The home list (the vertical one holding the greeting) scrolls down to Ask our agents.
            val homeListId = compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText(greeting)) and
                SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).fetchSemanticsNode().id
            val homeList = SemanticsMatcher("home list") { it.id == homeListId }
            compose.onNode(homeList).performScrollToNode(anySmartTitle)
            compose.waitForIdle()
            val shown = compose.onAllNodes(anySmartTitle).fetchSemanticsNodes()
                .map { node -> node.config[SemanticsProperties.Text].first { it.text in smartQueries }.text }
            assertEquals(3, shown.size)

            compose.onNode(homeList).performScrollToNode(hasText(shown[2]))
            compose.onNodeWithText(shown[2]).performClick()
            compose.waitUntil(10_000) {
                compose.onAllNodes(hasSetTextAction() and hasText(smartQueries.getValue(shown[2]))).fetchSemanticsNodes().isNotEmpty()
            }
            // The program's state outlives this test in the shared sandbox: leave it as found.
            compose.onNode(hasSetTextAction()).performTextClearance()
            settings.cachedGetStartedItems = cards
            settings.mobileV4Flag.overrideEnable.value = false
        }
    }

    /**
     * A chat kept for Jump back in shows its suggestion; a tap on it opens that chat and leaves the
     * suggestion in the query bar, ready to ask.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun jumpBackInOpensTheChatWithItsSuggestion() {
        val server = startProgram()
        val chatId = "jump-${System.nanoTime()}"
        server.threads[chatId] = StubServer.Thread(chatId, "Penguins").apply { turns += StubServer.Turn("Where do penguins live", "Mostly south of the equator.") }
        val settings = diDirect.instance<AppSettings>()
        settings.mobileV4Flag.overridePreference.value = true
        settings.mobileV4Flag.overrideEnable.value = true
        val suggestion = "Which penguin is the largest"
        settings.cachedThreads = listOf(CachedChatThread(chatId, chatId, "Penguins", false, suggestion))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            compose.onAllNodes(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
                .onFirst().performScrollToNode(hasText(suggestion))
            compose.onNodeWithText(suggestion).performClick()
            compose.waitFor(10_000) { compose.shown("Where do penguins live") }
            compose.waitForIdle()
            compose.onNode(hasSetTextAction()).assert(hasText(suggestion))
            // The program's state outlives this test in the shared sandbox: leave it as found.
            compose.onNode(hasSetTextAction()).performTextClearance()
            settings.cachedThreads = emptyList()
            settings.mobileV4Flag.overrideEnable.value = false
        }
    }
}
