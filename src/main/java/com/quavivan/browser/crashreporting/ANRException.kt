/*
 * Exception pairing an app-not-responding message with the thread it concerns.
 */
package com.quavivan.browser.crashreporting

data class ANRException(
    override val message: String,
    val thread: Thread
): Exception(message)
