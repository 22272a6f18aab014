package com.quavivan.browser.analytics.model

import kotlinx.serialization.Serializable

/**
 * What happened: the event type, where (eventContext, e.g. the screen name) and the details that
 * apply to it.
 */
@Serializable
data class EventData(
    val eventType: String,
    val eventContext: Map<String, String>,
    val youApp: String?,
    val searchEngine: String?,
    val isYouDomain: Boolean?,
    val tabCount: Int?,
    val newValue: String?,
)

/**
 * The event type as sent: its numeric code.
 */
fun Int.getType(): String = toString()
