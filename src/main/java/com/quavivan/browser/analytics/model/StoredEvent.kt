package com.quavivan.browser.analytics.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An analytics [Event] kept for re-sending: [event] is the event as JSON, [attempts] counts the
 * sends tried so far and [timestamp] is when it was stored, in epoch seconds.
 */
@Entity(tableName = "stored_event")
data class StoredEvent(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val event: String,
    var attempts: Int = 0,
    val timestamp: Long,
)
