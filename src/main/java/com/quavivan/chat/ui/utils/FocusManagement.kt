package com.quavivan.chat.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import app.events.ChatViewModel
import kotlinx.coroutines.delay
import app.helpers.AppUtils.logger as appLogger
import app.logging.Custom
import app.logging.log

/**
 * Handles automatic focus request when shouldAutoFocus becomes true.
 * @param shouldAutoFocus Whether auto-focus should be triggered
 * @param global ChatActions instance for focus requests
 * @param delayMs Delay before requesting focus
 */
@Composable
fun HandleAutoFocus(
    shouldAutoFocus: Boolean,
    global: ChatViewModel,
    delayMs: Long = 100L
) {
    // Keyed on shouldAutoFocus, so a change cancels any pending delayed request, and turning it
    // true again schedules a fresh one.
    LaunchedEffect(shouldAutoFocus) {
        if (shouldAutoFocus) {
            // If shouldAutoFocus changes or this leaves composition during the delay, the
            // coroutine is cancelled and focus is never requested.
            delay(delayMs)
            global.requestFocus()
            log(appLogger(), Custom("Acme Focus")) { "Auto-focus triggered after ${delayMs}ms delay" }
        }
    }
}

/**
 * Handles global focus events for the composable.
 * Listens to the focus events of [global] and requests focus using [focusRequester] when [shouldFocus] is true.
 * Defaults to always true.
 * @param global The [ChatActions] instance
 * @param focusRequester The [FocusRequester] to request focus
 * @param shouldFocus Lambda to determine if focus should be requested (default: always true)
 */
@Composable
fun HandleGlobalFocusEvents(
    global: ChatViewModel,
    focusRequester: FocusRequester,
    shouldFocus: () -> Boolean = { true }  // Default to always true
) {
    // shouldFocus is not a key, so the lambda captured at launch is used until global or
    // focusRequester changes.
    LaunchedEffect(global, focusRequester) {
        global.focusEventsFlow.collect {
            if (shouldFocus()) {
                // requestFocus throws IllegalStateException when the requester is not attached to
                // a focusable node. Catching it keeps the collector alive for later events.
                try {
                    focusRequester.requestFocus()
                    log(appLogger(), Custom("Acme Focus")) { "Global focus event handled successfully" }
                } catch (e: IllegalStateException) {
                    log(appLogger(), Custom("Acme Focus")) { "Global focus event ignored - FocusRequester not ready: ${e.message}" }
                }
            }
        }
    }
}

/**
 * Registers a [FocusManager] on [global] that requests focus using [focusRequester], and unregisters it on dispose.
 * Handles [FocusManager.onFocusRequest] callbacks with [shouldFocus] check.
 * @param global The [ChatActions] instance
 * @param focusRequester The FocusRequester to request focus with
 * @param shouldFocus Lambda to determine if focus should be requested
 * @return The focusRequester (for chaining)
 */
@Composable
fun rememberFocusManager(
    global: ChatViewModel,
    focusRequester: FocusRequester,
    shouldFocus: () -> Boolean = { true }  // Same default
): FocusRequester {
    // Same keys as above: a new shouldFocus lambda alone does not re-register the manager.
    DisposableEffect(global, focusRequester) {
        val manager = object : FocusManager {
            override fun onFocusRequest() {
                if (shouldFocus()) {
                    try {
                        focusRequester.requestFocus()
                        log(appLogger(), Custom("Acme Focus")) { "Focus requested successfully" }
                    } catch (e: IllegalStateException) {
                        log(appLogger(), Custom("Acme Focus")) { "Focus request ignored - FocusRequester not ready: ${e.message}" }
                    }
                }
            }
        }
        // The slot holds one manager, so a later registration replaces this one.
        global.focusManager = manager
        log(appLogger(), Custom("Acme Focus")) { "Focus manager registered" }
        object : androidx.compose.runtime.DisposableEffectResult {
            override fun dispose() {
                global.focusManager = null
                log(appLogger(), Custom("Acme Focus")) { "Focus manager unregistered" }
            }
        }
    }
    return focusRequester  // Return for chaining
}
