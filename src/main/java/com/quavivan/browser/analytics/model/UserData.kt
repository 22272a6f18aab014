/*
 * Pairs a guest and session identifier for serialization, and keeps a per-thread session UUID that
 * is replaced after thirty idle minutes.
 */
package com.quavivan.browser.analytics.model

import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class UserData(
    val guestId: String,
    val sessionId: String
) {
    companion object {
        val sessionId: ThreadLocal<String> = object : ThreadLocal<String>() {
            // Session expiration timeout in milliseconds (30 minutes)
            private val SESSION_TIMEOUT = 30 * 60 * 1000L
            // This one timestamp lives on the ThreadLocal object, so every thread's get and
            // initialValue reads and overwrites it.
            private var lastAccessTime = System.currentTimeMillis()

            override fun initialValue(): String {
                lastAccessTime = System.currentTimeMillis()
                return UUID.randomUUID().toString()
            }

            // Strict comparison: a call 31 minutes (1,860,000 ms) after the last exceeds 1,800,000
            // and sets a new UUID; exactly 30 minutes keeps it.
            override fun get(): String {
                val currentTime = System.currentTimeMillis()
                // If session has expired, create a new one
                if (currentTime - lastAccessTime > SESSION_TIMEOUT) {
                    set(UUID.randomUUID().toString())
                }
                lastAccessTime = currentTime
                return super.get()
            }
        }
    }
}
