package com.quavivan.chat.ui.component.chrp.queryBar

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

/**
 * The query bar's web search button turns web search off for the next query
 * (search_additional_sources=false), so its answer comes without web sources (with it on, the
 * same stub answer lists "3 sources").
 */
@RunWith(RobolectricTestRunner::class)
class WebSearchToggleTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun ask(question: String, words: Int) {
        compose.onNode(hasSetTextAction()).performTextInput(question)
        compose.onNodeWithContentDescription("Submit").performClick()
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText("Your question has $words distinct words.", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        compose.waitForIdle()
    }

    private fun sourceLabels() = compose.onAllNodes(hasText(" sources", substring = true)).fetchSemanticsNodes().size

    @Test
    fun webSearchOffAnswersWithoutSources() {
        startProgram()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            compose.onNodeWithContentDescription("Web search").performClick()
            ask("Where do penguins live", 4)
            assertTrue(sourceLabels() == 0)
            // Web search back on: the query bar's state outlives this test in the shared sandbox.
            compose.onNodeWithContentDescription("Web search").performClick()
        }
    }
}
