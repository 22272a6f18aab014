package com.quavivan.chat.ui.view

import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import app.auth2.AuthLifecycle
import auth.OTPRequestInfo
import auth.SuccessResult
import com.quavivan.chat.MainActivity
import com.quavivan.chat.startProgram
import di.DiHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * C27: the settings screen's plan row. A signed-in user without a subscription has nothing to
 * manage in the store: the row offers the plans sheet instead, and no store page is opened.
 */
@RunWith(RobolectricTestRunner::class)
class ManageSubscriptionTest {
    @get:Rule
    val compose = createEmptyComposeRule()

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

    @Test
    fun planRowWithoutSubscriptionOffersThePlans() {
        signIn("manage.${System.nanoTime()}@example.com")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openSettings()
            compose.onNodeWithText("Subscription plan").performClick()
            waitFor { shown("Plans monthly title") && shown("Plans annual title") }
            scenario.onActivity { activity ->
                assertEquals("no store page is opened", null, shadowOf(activity).nextStartedActivity)
            }
        }
    }
}
