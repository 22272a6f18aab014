/*
 * Signs in, opens settings through the drawer with openSettings and taps the plan row. The test
 * passes when both plan titles are shown and the activity has started nothing.
 */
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
 * The settings screen's plan row. A signed-in user without a subscription has nothing to
 * manage in the store: the row offers the plans sheet instead, and no store page is opened.
 */
@RunWith(RobolectricTestRunner::class)
class ManageSubscriptionTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun planRowWithoutSubscriptionOffersThePlans() {
        // signIn starts the program and finishes signing in before the activity launches, so the
        // settings screen opens for an account that is already signed in.
        signIn("manage.${System.nanoTime()}@example.com")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.openSettings()
            compose.onNodeWithText("Subscription plan").performClick()
            // Both the monthly and the annual titles must be present, so the whole plans sheet is
            // shown and not a single plan.
            compose.waitFor { compose.shown("Plans monthly title") && compose.shown("Plans annual title") }
            // nextStartedActivity is null when nothing has been started, so the null shows that no
            // store page or any other activity was opened.
            scenario.onActivity { activity ->
                assertEquals("no store page is opened", null, shadowOf(activity).nextStartedActivity)
            }
        }
    }
}
