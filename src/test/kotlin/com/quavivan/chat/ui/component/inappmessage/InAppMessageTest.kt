/*
 * Two tests drive the main activity under Robolectric and read settings from the dependency
 * container. The first starts fresh, walks the onboarding pages, and answers the primer's
 * permission request through the shadow activity. The second forces the sign-in upfront flag
 * through settings overrides, skips the nudge, and checks both the stub server's event and the
 * stored timestamp. It then relaunches to find the primer first and restores what it changed. The
 * waits check stored settings as well as text on screen.
 */
package com.quavivan.chat.ui.component.inappmessage

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.buildconfig.ConfigProvider
import app.preferences.AppSettings
import app.promotion.ChatKeyedEntry
import app.resources.strings.LocaleState
import app.startup2.SignInUpfrontController
import com.quavivan.chat.MainActivity
import com.quavivan.chat.startProgram
import com.quavivan.chat.ui.view.shown
import com.quavivan.chat.ui.view.waitFor
import di.DiHolder
import inappmessage.SignIn
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import resources.Res
import resources.close

/**
 * On a first start the app's own in-app messages show over the chat: the onboarding pages, then
 * the push primer, whose Allow asks for POST_NOTIFICATIONS; each is remembered once dismissed. Signed
 * out with the sign-in upfront flag on, the sign-in nudge shows, at most once in 7 days.
 */
@RunWith(RobolectricTestRunner::class)
class InAppMessageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun onboardingThenPushPrimerAskingForNotifications() {
        // A first start makes onboarding and the primer due; the settings are looked up after this
        // call.
        startProgram(firstStart = true)
        val settings = DiHolder.diDirect.instance<AppSettings>()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitFor { compose.shown("Onboarding content page1.") }
            compose.onNodeWithText("Next").performClick()
            compose.waitFor { compose.shown("Onboarding content page2") }
            compose.onNodeWithText("Skip").performClick()
            // Waits for both the stored flag and the page's removal, so the primer is not looked
            // for while onboarding is still up.
            compose.waitFor { settings.onboardingDisplayed && !compose.shown("Onboarding content page2") }
            compose.waitFor { compose.shown("Primer button allow") }
            compose.onNodeWithText("Primer button allow").performClick()

            // The primer asks the system for the permission and stays up until the answer comes.
            var asked: ShadowActivity.PermissionsRequest? = null
            // The shadow is read on the activity's thread through onActivity, and the result is
            // written to the outer variable; the loop polls until the primer's request arrives.
            compose.waitFor { scenario.onActivity { asked = shadowOf(it).lastRequestedPermission }; asked != null }
            val request = asked!!
            // Exactly one permission is asked for.
            assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
            assertTrue(compose.shown("Primer button allow"))
            // Grants the permission in the shadow application first, then delivers the result the
            // way the system would, with the request's own code and one PERMISSION_GRANTED for its
            // one permission.
            scenario.onActivity {
                shadowOf(it.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
                it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            }
            // The primer is stored as displayed and closes only once the result arrives.
            compose.waitFor { settings.pushPrimerDisplayed && !compose.shown("Primer button allow") }
        }
    }

    @Test
    fun signInNudgeSkippedThenNotAgainWithinSevenDays() {
        // The returned stub server is kept so the events it received can be read.
        val server = startProgram()
        val settings = DiHolder.diDirect.instance<AppSettings>()
        val inAppMessages = DiHolder.diDirect.instance<SignInUpfrontController>()
        // Saved so it can be restored at the end, since the nudge overwrites it.
        val lastShown = settings.signInUpfrontLastShownEpochSec
        // Picks the Skippable entry; the next line turns the override on.
        settings.signInUpfrontFlag.overridePreference.value = ChatKeyedEntry.Skippable
        settings.signInUpfrontFlag.overrideEnable.value = true
        // The Skip button's content description is the "close" string.
        val skip = runBlocking { getString(Res.string.close) }
        // Queries again on each call, so it can be polled.
        val skipShown = { compose.onAllNodesWithContentDescription(skip).fetchSemanticsNodes().isNotEmpty() }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // The nudge opens the sign-in flow in the browser and offers its Skip.
            var flow: Intent? = null
            // nextStartedActivity hands out the next intent that was started; the loop polls until
            // the nudge opens the flow.
            compose.waitFor { scenario.onActivity { flow = shadowOf(it).nextStartedActivity }; flow != null }
            assertTrue(flow!!.dataString!!.startsWith(DiHolder.diDirect.instance<ConfigProvider>().descopeFlowUri))
            compose.waitFor { skipShown() }
            // While Skip shows, the controller's current message is the sign-in one.
            assertTrue(inAppMessages.message.value is SignIn)
            compose.onNodeWithContentDescription(skip).performClick()
            // Skipping clears the message and removes the button.
            compose.waitFor { inAppMessages.message.value == null && !skipShown() }
            // The dismissal reaches the server as an event naming the modal and a quoted "close".
            compose.waitFor { server.events.any { "sign_in_modal" in it && "\"close\"" in it } }
            // Epoch seconds: a nudge stored at 1000 and checked at 1003 gives 3, which is under
            // the limit of 60.
            assertTrue(System.currentTimeMillis() / 1000 - settings.signInUpfrontLastShownEpochSec < 60)
        }
        // A second start within 7 days: the push primer, queued after the nudge, is the first message.
        settings.pushPrimerDisplayed = false
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitFor { compose.shown("Primer button allow") }
            // The "not now" label is read from the resource held in LocaleState.
            compose.onNodeWithText(runBlocking { getString(LocaleState.pushPrimerNotNowButton.value) }).performClick()
            // Dismissing marks the primer as displayed, and no message follows it, so the nudge
            // does not come back within the 7 days.
            compose.waitFor { settings.pushPrimerDisplayed && inAppMessages.message.value == null }
        }
        // Restores the override and the saved timestamp, so the settings do not carry this test's
        // values on.
        settings.signInUpfrontFlag.overrideEnable.value = false
        settings.signInUpfrontLastShownEpochSec = lastShown
    }
}
