package com.quavivan.chat.ui.view

import androidx.compose.ui.test.hasImeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.input.ImeAction
import androidx.test.core.app.ActivityScenario
import app.auth2.AuthLifecycle
import auth.LoggedIn
import com.quavivan.chat.MainActivity
import com.quavivan.chat.startProgram
import di.DiHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Signing in from the chat screen's Sign in button with an emailed one-time code. */
@RunWith(RobolectricTestRunner::class)
class LoginViewTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun signsInWithTheCodeSentByEmail() {
        val server = startProgram()
        val email = "login.${System.nanoTime()}@example.com"
        ActivityScenario.launch(MainActivity::class.java).use {
            val code = requestCode(server, email)
            compose.onNode(hasSetTextAction() and hasImeAction(ImeAction.Default)).performTextInput(code)

            val auth = DiHolder.diDirect.instance<AuthLifecycle>()
            compose.waitFor { auth.loginState.value is LoggedIn }
            assertEquals(email, auth.currentUser.value?.email)
            assertTrue("the code is used up", server.pendingCodes[email] == null)
            // The sheet closes and neither the top bar nor the drawer offers to sign in any more.
            compose.waitFor { !compose.shown("Otp title") && !compose.shown("Sign in") }
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun signsInWithTheCodePastedWithASeparator() {
        val server = startProgram()
        val email = "paste.${System.nanoTime()}@example.com"
        ActivityScenario.launch(MainActivity::class.java).use {
            val code = requestCode(server, email)
            // Pasted as "123-456": the separator is dropped and all six digits are kept.
            compose.onNode(hasSetTextAction() and hasImeAction(ImeAction.Default)).performTextInput("${code.take(3)}-${code.drop(3)}")
            val auth = DiHolder.diDirect.instance<AuthLifecycle>()
            compose.waitFor { auth.loginState.value is LoggedIn }
        }
    }

    /** From the chat screen's Sign in button, asks for a code for [email]; returns the code the server sent. */
    private fun requestCode(server: StubServer, email: String): String {
        compose.waitForIdle()
        compose.onAllNodesWithText("Sign in").onFirst().performClick()
        compose.waitFor { compose.shown("Continue with email") }
        compose.onNode(hasSetTextAction() and hasImeAction(ImeAction.Done)).performTextInput(email)
        compose.onNodeWithText("Continue with email").performClick()

        // No SSO tenant, so the app asks for a code; the server keeps it until it is used.
        compose.waitFor { compose.shown("Otp title") && server.pendingCodes[email] != null }
        return server.pendingCodes.getValue(email)
    }
}
