package com.quavivan.browser.analytics.model

import android.content.Context
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.quavivan.browser.analytics.appsflyer
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.mozilla.fenix.ext.components

/**
 * Where analytics events are sent from (off the main thread).
 */
val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * Sends [event]; one that cannot be sent is stored, and re-sent on a later start.
 */
fun CoroutineScope.log(event: Event, context: Context) {
    launch {
        event.log(context, onSent = {}) {
            launch {
                context.components.core.youStoredEventDao?.insertStoredEvent(
                    StoredEvent(event = Json.encodeToString(event), timestamp = Instant.now().epochSecond),
                )
            }
        }
    }
}

/**
 * Sends this event through the AppsFlyer SDK; [onSent] runs once it was accepted, [onFailed] when
 * it was not.
 */
fun Event.log(context: Context, onSent: () -> Unit, onFailed: () -> Unit = {}) {
    val values = mapOf<String, Any>("event" to Json.encodeToString(this))
    appsflyer.logEvent(
        context,
        eventName ?: "event",
        values,
        object : AppsFlyerRequestListener {
            override fun onSuccess() = onSent()

            override fun onError(errorCode: Int, errorDesc: String) = onFailed()
        },
    )
}
