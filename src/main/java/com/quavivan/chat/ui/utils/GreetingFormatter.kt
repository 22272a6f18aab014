/*
 * Builds a greeting: a welcome line when flagged, else a time-of-day period, either one using the
 * first name when present.
 */
package com.quavivan.chat.ui.utils

import auth.User
import java.time.LocalTime

object GreetingFormatter {

    /**
     * Ends at the last nanosecond before noon, so no instant slips between ranges.
     */
    private val MORNING_RANGE = LocalTime.of(5, 0)..LocalTime.of(11, 59, 59, 999_999_999)
    private val AFTERNOON_RANGE = LocalTime.of(12, 0)..LocalTime.of(16, 59, 59, 999_999_999)

    /**
     * Builds a greeting string based on the time of day and the user’s name.
     */
    fun build(user: User?, isWelcome: Boolean, now: LocalTime = LocalTime.now()): String =
        if (isWelcome) {
            user?.firstName?.let { "Welcome, $it" } ?: "Welcome to acme.example"
        } else {
            // Times before 05:00 or from 17:00 on fall to Evening.
            val period = when (now) {
                in MORNING_RANGE -> "Morning"
                in AFTERNOON_RANGE -> "Afternoon"
                else -> "Evening"
            }
            user?.firstName?.let { "$period, $it" } ?: "Good $period"
        }
}
