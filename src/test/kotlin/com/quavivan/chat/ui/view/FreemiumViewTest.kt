package com.quavivan.chat.ui.view

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.auth2.AuthLifecycle
import app.preferences.AppSettings
import auth.OTPRequestInfo
import auth.SuccessResult
import app.subscriptions.FreemiumLimits
import billing.AuthConfig
import pelbevel.ApiClient
import chat.result.ApiSuccess
import com.quavivan.chat.MainActivity
import com.quavivan.chat.startProgram
import di.DiHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner

/**
 * C26: with the Freemium flag on, a signed-in free user whose freemium allowance the server reports
 * is offered the freemium upsell sheet (plans with the freemium disclaimer) on picking a Pro agent.
 * The counts come from the server's getYouProState through the app's API client; they are handed to
 * the billing service as the chat stream's mode-limits handler does (ChatViewModel onModeLimits).
 */
@RunWith(RobolectricTestRunner::class)
class FreemiumViewTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun proAgentOffersTheFreemiumSheet() {
        val server = startProgram()
        val email = "freemium.${System.nanoTime()}@example.com"
        val auth = DiHolder.diDirect.instance<AuthLifecycle>()
        runBlocking {
            val info = (auth.sendOtp(email) as SuccessResult<OTPRequestInfo>).result
            auth.verifyOtp(info, server.pendingCodes.getValue(email))
        }
        DiHolder.diDirect.instance<AppSettings>().freemiumFlag.value = true
        // Asked off the main thread: the call waits for the sign-in service, which runs on it.
        val asked = CoroutineScope(Dispatchers.IO).async { DiHolder.diDirect.instance<ApiClient>().getSubscriptionStatus() }
        compose.waitFor { asked.isCompleted }
        val status = asked.getCompleted()
        // The parsed answer's class is file-internal; its freemium block is public.
        val answer = (status as ApiSuccess).result!!
        val freemium = answer.javaClass.getMethod("getFreemium").invoke(answer) as FreemiumLimits
        assertTrue("the server allows free calls", freemium.maxCalls > freemium.usedCalls)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            DiHolder.diDirect.instance<AuthConfig>().updateStatus(freemium.usedCalls, freemium.maxCalls)
            // The agent picker of the query bar; Research needs Pro.
            compose.onNodeWithText("Smart").performClick()
            compose.waitFor { compose.shown("Research") }
            compose.onNodeWithText("Research").performClick()
            compose.waitFor { compose.shown("Freemium disclaimer") && compose.shown("Plans monthly title") }
            assertEquals(null, DiHolder.diDirect.instance<AppSettings>().userSubscription)
        }
    }
}
