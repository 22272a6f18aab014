/*
 * Opens MainActivity without signing in, taps the query bar's Agent button and checks that four
 * mode entries exist as clickable items. It then taps Research and checks both for a sign-in
 * prompt and that the stored agent setting is unchanged.
 */
package com.quavivan.chat.ui.component.agents

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.chat.model.AgentMode
import app.preferences.AppSettings
import com.quavivan.chat.MainActivity
import com.quavivan.chat.startProgram
import di.diDirect
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner

/**
 * The query bar's agent button lists the modes (Auto, Smart, Research, Genius, Create); a
 * signed-out user who picks one is sent to sign in, and the chat keeps its agent (Smart).
 */
@RunWith(RobolectricTestRunner::class)
class AgentsSheetTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun pickingAnAgentWhileSignedOutAsksToSignIn() {
        startProgram()
        val settings = diDirect.instance<AppSettings>()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            compose.onNodeWithContentDescription("Agent").performClick()
            compose.waitForIdle()
            // Requiring a click action as well as the text picks the sheet's entries rather than
            // other text with the same words.
            listOf("Auto", "Research", "Genius", "Create").forEach { compose.onNode(hasText(it) and hasClickAction()).assertExists() }
            compose.onNode(hasText("Research") and hasClickAction()).performClick()
            compose.waitForIdle()
            // The email sign-in option being present is taken as the sign-in prompt being shown.
            compose.onNodeWithText("Continue with email").assertExists()
            // Read after the tap, so a pick that had gone through would show here as Research.
            assertEquals(AgentMode.Smart, settings.agent)
        }
    }
}
