package com.quavivan.chat.ui.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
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
import billing.AuthConfig
import com.quavivan.chat.MainActivity
import com.quavivan.chat.startProgram
import di.DiHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.kodein.di.instance
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import java.io.File

/**
 * Waits for [done], letting the main looper run between checks (compose's waitUntil does not run it,
 * so view-model coroutines on the main dispatcher would not advance).
 */
internal fun ComposeTestRule.waitFor(timeoutMs: Long = 30_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
        waitForIdle()
    }
}

internal fun ComposeTestRule.shown(text: String) = onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

/** Opens the drawer and its options button, which leads to the settings screen. */
internal fun ComposeTestRule.openSettings() {
    onAllNodes(isRoot()).onFirst().performTouchInput { swipeRight() }
    onNodeWithContentDescription("Chat options").performClick()
    waitFor { shown("Settings title") }
}

/** Starts the program and signs in through the app's sign-in service with the code the server sent. */
internal fun signIn(email: String): AuthLifecycle {
    val server = startProgram()
    val auth = DiHolder.diDirect.instance<AuthLifecycle>()
    runBlocking {
        val info = (auth.sendOtp(email) as SuccessResult<OTPRequestInfo>).result
        auth.verifyOtp(info, server.pendingCodes.getValue(email))
    }
    return auth
}

/**
 * Once the billing service has the server's counts, picks [file] through the query bar's camera menu
 * and "Upload file", answering the file picker as the system would; returns the picker's intent.
 */
internal fun ComposeTestRule.pickFile(scenario: ActivityScenario<MainActivity>, file: File): Intent {
    waitForIdle()
    val checked = CoroutineScope(Dispatchers.IO).async {
        DiHolder.diDirect.instance<AuthConfig>().loadPurchaseInfo("pickFile", 0, 0, 0, 0)
    }
    waitFor { checked.isCompleted }
    onNodeWithContentDescription("Chat query bar camera").performClick()
    waitFor { shown("Upload file") }
    onNodeWithText("Upload file").performClick()
    var picker: ShadowActivity.IntentForResult? = null
    waitFor {
        scenario.onActivity { picker = shadowOf(it).nextStartedActivityForResult }
        picker != null
    }
    scenario.onActivity { shadowOf(it).receiveResult(picker!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file))) }
    return picker!!.intent
}
