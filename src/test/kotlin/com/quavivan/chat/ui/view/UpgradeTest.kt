package com.quavivan.chat.ui.view

import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import app.auth2.AuthLifecycle
import app.billing.AndroidPaymentsWrapper
import app.preferences.AppSettings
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

/**
 * A signed-in free user opens the plans sheet from the drawer's upgrade button and presses the
 * purchase button. With no store here, billing answers unpaid: no purchase goes through and the plan
 * stays free.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun thePlansSheetOpensButNoPurchaseGoesThrough() {
        val server = startProgram()
        val email = "upgrade.${System.nanoTime()}@example.com"
        val auth = DiHolder.diDirect.instance<AuthLifecycle>()
        runBlocking {
            val info = (auth.sendOtp(email) as SuccessResult<OTPRequestInfo>).result
            auth.verifyOtp(info, server.pendingCodes.getValue(email))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onAllNodes(isRoot()).onFirst().performTouchInput { swipeRight() }
            // The drawer's upgrade button (the last "You pro" on screen) opens the plans sheet.
            compose.onAllNodesWithText("You pro").onLast().performClick()
            compose.waitFor { compose.shown("Plans monthly title") && compose.shown("Plans annual title") }

            // The sheet's own purchase button, in the sheet's window (the last root).
            compose.onAllNodesWithText("You pro").onLast().performClick()
            compose.waitForIdle()
            Thread.sleep(500)
            compose.waitForIdle()

            assertEquals(emptyList<Any>(), runBlocking { DiHolder.diDirect.instance<AndroidPaymentsWrapper>().querySubscriptions() })
            // The drawer's profile still reads the free plan.
            assertTrue(compose.shown("Plan free"))
            assertEquals(null, DiHolder.diDirect.instance<AppSettings>().userSubscription)
            // An unfinished purchase leaves the sheet open.
            assertTrue(compose.shown("Plans monthly title"))
        }
    }
}
