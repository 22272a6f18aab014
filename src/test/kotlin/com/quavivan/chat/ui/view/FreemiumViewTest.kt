package com.quavivan.chat.ui.view

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.auth2.AuthLifecycle
import app.preferences.AppSettings
import auth.OTPRequestInfo
import auth.SuccessResult
import billing.AuthConfig
import com.quavivan.chat.MainActivity
import com.quavivan.chat.startProgram
import di.DiHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner

/**
 * With the Freemium flag on, a signed-in free user whose freemium allowance the server reports
 * is offered the freemium upsell sheet (plans with the freemium disclaimer) on picking a Pro agent.
 * The counts come from the server's getYouProState through the billing service's subscription check.
 */
@RunWith(RobolectricTestRunner::class)
class FreemiumViewTest {
    @get:Rule
    val compose = createEmptyComposeRule()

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
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            // The subscription check the chat screen runs on reset; asked off the main thread, as it
            // waits for the sign-in service, which runs on it.
            val checked = CoroutineScope(Dispatchers.IO).async {
                DiHolder.diDirect.instance<AuthConfig>().loadPurchaseInfo("FreemiumViewTest", 0, 0, 0, 0)
            }
            compose.waitFor { checked.isCompleted }
            // The agent picker of the query bar; Research needs Pro.
            compose.onNodeWithText("Smart").performClick()
            compose.waitFor { compose.shown("Research") }
            compose.onNodeWithText("Research").performClick()
            compose.waitFor { compose.shown("Freemium disclaimer") && compose.shown("Plans monthly title") }
            assertEquals(null, DiHolder.diDirect.instance<AppSettings>().userSubscription)
        }
    }
}
