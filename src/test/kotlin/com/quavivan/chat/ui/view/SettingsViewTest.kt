package com.quavivan.chat.ui.view

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings screen, opened from the drawer, shows the signed-in account and its (free) plan. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun showsTheAccountAndItsFreePlan() {
        val email = "settings.${System.nanoTime()}@example.com"
        signIn(email)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openSettings()
            compose.waitFor { compose.shown(email) }
            // No store and no subscription on the server: the plan row reads Free, not Pro or Team.
            assertTrue(compose.shown("Plan free"))
            assertFalse(compose.shown("Plan pro") || compose.shown("Plan team"))

            // The header's back arrow returns to the chat screen.
            compose.onNode(hasClickAction() and hasAnySibling(hasText("Settings title")), useUnmergedTree = true).performClick()
            compose.waitFor { !compose.shown("Settings title") }
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun showsTheAccountOnceSignedInWhileOpen() {
        val server = startProgram()
        val email = "settings.open.${System.nanoTime()}@example.com"
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openSettings()
            assertFalse(compose.shown(email))
            // Signed in while the screen stays open, as the sign-in sheet opened from its plan row does.
            val auth = DiHolder.diDirect.instance<AuthLifecycle>()
            val signedIn = CoroutineScope(Dispatchers.IO).async {
                val info = (auth.sendOtp(email) as SuccessResult<OTPRequestInfo>).result
                auth.verifyOtp(info, server.pendingCodes.getValue(email))
            }
            compose.waitFor { signedIn.isCompleted }
            compose.waitFor { compose.shown(email) }
        }
    }
}
