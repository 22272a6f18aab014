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

/** Signing out from the settings screen (reached from the drawer), and the delete-account link. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    /**
     * Effects run on a standard test dispatcher, which the test's main thread drives: the sign-out
     * click's coroutine waits for the server on an IO thread and must come back to the main thread
     * to navigate, as it does in the app (the rule's default dispatcher would stay on the IO thread).
     */
    @get:Rule
    val compose = createEmptyComposeRule(effectContext = StandardTestDispatcher())

    /** The settings screen's list (the drawer's chat list is the other scrolling list). */
    private fun settingsList() = compose.onAllNodes(hasScrollToIndexAction())
        .filterToOne(!hasAnyAncestor(SemanticsMatcher.expectValue(SemanticsProperties.PaneTitle, "Navigation menu")))

    /** Swipes the settings list up until [text] is on screen. */
    private fun scrollTo(text: String) {
        repeat(10) {
            if (compose.shown(text)) return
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
            compose.waitFor { auth.loginState.value is LoggedIn }
            assertTrue(server.sessions.containsValue(email))
            compose.openSettings()
            scrollTo("Sign out")
            compose.onNodeWithText("Sign out").performClick()

            compose.waitFor { auth.loginState.value is LoggedOut }
            assertEquals(null, auth.currentUser.value)
            // The refresh token was revoked on the server, and the app is back on the chat screen.
            compose.waitFor { !server.sessions.containsValue(email) }
            compose.waitFor { compose.shown("Sign in") && !compose.shown("Settings title") }
        }
    }

    @Test
    fun deleteAccountOpensTheAccountPage() {
        signIn("delete.${System.nanoTime()}@example.com")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.openSettings()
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
