package com.quavivan.chat.ui.view

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import app.auth2.AuthLifecycle
import auth.LoggedIn
import auth.LoggedOut
import auth.OTPRequestInfo
import auth.SuccessResult
import com.quavivan.chat.MainActivity
import com.quavivan.chat.startProgram
import di.DiHolder
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C24: signing out from the settings screen (reached from the drawer), and the delete-account link. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    /**
     * Effects run on a standard test dispatcher, which the test's main thread drives: the sign-out
     * click's coroutine waits for the server on an IO thread and must come back to the main thread
     * to navigate, as it does in the app (the rule's default dispatcher would stay on the IO thread).
     */
    @get:Rule
    val compose = createEmptyComposeRule(effectContext = StandardTestDispatcher())

    private fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
            compose.waitForIdle()
        }
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Signs in through the app's sign-in service with the code the server sent. */
    private fun signIn(email: String): AuthLifecycle {
        val server = startProgram()
        val auth = DiHolder.diDirect.instance<AuthLifecycle>()
        runBlocking {
            val info = (auth.sendOtp(email) as SuccessResult<OTPRequestInfo>).result
            auth.verifyOtp(info, server.pendingCodes.getValue(email))
        }
        return auth
    }

    /** Opens the drawer and its options button, which leads to the settings screen. */
    private fun openSettings() {
        compose.onAllNodes(isRoot()).onFirst().performTouchInput { swipeRight() }
        compose.onNodeWithContentDescription("Chat options").performClick()
        waitFor { shown("Settings title") }
    }

    /** The settings screen's list (the drawer's chat list is the other scrolling list). */
    private fun settingsList() = compose.onAllNodes(hasScrollToIndexAction())
        .filterToOne(!hasAnyAncestor(SemanticsMatcher.expectValue(SemanticsProperties.PaneTitle, "Navigation menu")))

    /** Swipes the settings list up until [text] is on screen. */
    private fun scrollTo(text: String) {
        repeat(10) {
            if (shown(text)) return
            settingsList().performTouchInput { swipeUp() }
            compose.waitForIdle()
        }
    }

    @Test
    fun signOutEndsTheSession() {
        val email = "signout.${System.nanoTime()}@example.com"
        val auth = signIn(email)
        val server = startProgram()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor { auth.loginState.value is LoggedIn }
            assertTrue(server.sessions.containsValue(email))
            openSettings()
            scrollTo("Sign out")
            compose.onNodeWithText("Sign out").performClick()

            waitFor { auth.loginState.value is LoggedOut }
            assertEquals(null, auth.currentUser.value)
            // The refresh token was revoked on the server, and the app is back on the chat screen.
            waitFor { !server.sessions.containsValue(email) }
            waitFor { shown("Sign in") && !shown("Settings title") }
        }
    }

    @Test
    fun deleteAccountOpensTheAccountPage() {
        signIn("delete.${System.nanoTime()}@example.com")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openSettings()
            scrollTo("Delete account")
            compose.onNodeWithText("Delete account").performClick()
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val opened = shadowOf(activity).nextStartedActivity
                assertTrue("a web page is opened: ${opened?.data}", opened?.data?.scheme?.startsWith("http") == true)
            }
        }
    }
}
