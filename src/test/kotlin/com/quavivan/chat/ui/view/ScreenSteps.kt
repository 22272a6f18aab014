package com.quavivan.chat.ui.view

import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import app.auth2.AuthLifecycle
import auth.OTPRequestInfo
import auth.SuccessResult
import com.quavivan.chat.startProgram
import di.DiHolder
import kotlinx.coroutines.runBlocking
import org.kodein.di.instance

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
