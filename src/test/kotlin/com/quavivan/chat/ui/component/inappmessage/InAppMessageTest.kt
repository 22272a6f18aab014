package com.quavivan.chat.ui.component.inappmessage

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.preferences.AppSettings
import com.quavivan.chat.MainActivity
import com.quavivan.chat.startProgram
import com.quavivan.chat.ui.view.shown
import com.quavivan.chat.ui.view.waitFor
import di.DiHolder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/**
 * C32: on a first start the app's own in-app messages show over the chat: the onboarding pages, then
 * the push primer, whose Allow asks for POST_NOTIFICATIONS; each is remembered once dismissed.
 */
@RunWith(RobolectricTestRunner::class)
class InAppMessageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun onboardingThenPushPrimerAskingForNotifications() {
        startProgram(firstStart = true)
        val settings = DiHolder.diDirect.instance<AppSettings>()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitFor { compose.shown("Onboarding content page1.") }
            compose.onNodeWithText("Next").performClick()
            compose.waitFor { compose.shown("Onboarding content page2") }
            compose.onNodeWithText("Skip").performClick()
            compose.waitFor { settings.onboardingDisplayed && !compose.shown("Onboarding content page2") }
            compose.waitFor { compose.shown("Primer button allow") }
            compose.onNodeWithText("Primer button allow").performClick()

            // The primer asks the system for the permission and stays up until the answer comes.
            var asked: ShadowActivity.PermissionsRequest? = null
            compose.waitFor { scenario.onActivity { asked = shadowOf(it).lastRequestedPermission }; asked != null }
            val request = asked!!
            assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
            assertTrue(compose.shown("Primer button allow"))
            scenario.onActivity {
                shadowOf(it.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
                it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            }
            compose.waitFor { settings.pushPrimerDisplayed && !compose.shown("Primer button allow") }
        }
    }
}
