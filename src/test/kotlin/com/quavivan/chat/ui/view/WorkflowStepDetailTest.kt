package com.quavivan.chat.ui.view

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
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
import resources.nested_workflow_title
import app.generated.resources.step_details

/**
 * The agent's workflow steps streamed as youChatUpdate events show in the answer's workflow
 * panel; a finished sub-step opens the step details screen: the step's name, then what it found.
 */
@RunWith(RobolectricTestRunner::class)
class WorkflowStepDetailTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun tappedStepShowsItsDetails() {
        startProgram()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            compose.onNode(hasSetTextAction()).performTextInput("Why do cats purr")
            compose.onNodeWithContentDescription("Submit").performClick()
            // The panel folds once the answer is done; its header opens it again.
            compose.waitFor { compose.shown("Your question has 4 distinct words.") && !compose.shown("Listing the words") }
            compose.onNodeWithText(runBlocking { getString(Res.string.nested_workflow_title) }).performScrollTo().performClick()
            compose.waitFor { compose.shown("Listing the words") }
            compose.onNodeWithText("Listing the words").performScrollTo().performClick()
            compose.waitFor { compose.shown(runBlocking { getString(app.generated.resources.Res.string.step_details) }) }
            // The step's name heads its details; what it found follows, its markdown rendered.
            compose.onNodeWithText("Listing the words").assertIsDisplayed()
            compose.waitFor { compose.shown("4 words: why, do, cats, purr") }
        }
    }
}
