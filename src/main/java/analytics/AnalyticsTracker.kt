package analytics

import actions.ActionHandler
import analytics.events.AbstractLogger
import analytics.events.AnalyticsEvent
import analytics.events.MetricEvent
import analytics.events.NamedEntity
import analytics.events.WorkflowAction
import app.chat.stream.SessionConfig
import app.engagement.BrazeClient
import app.preferences.AppSettings
import app.chat.stream.AuthRequests
import di.DiHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.kodein.di.instance
import pelbevel.ChatRequestFunction

/**
 * Sends analytics: the event each action builds goes to the backend's /api/recordEvent, a named
 * event goes to Braze as a custom event. Sending runs in the background and a failed send is
 * dropped.
 */
class AnalyticsTracker(
    private val brazeClient: BrazeClient,
    private val json: Json,
    private val settings: AppSettings,
) : ActionHandler {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun track(action: WorkflowAction) {
        scope.launch {
            val event = action.execute()
            runCatching {
                AuthRequests.post(DiHolder.diDirect.instance<SessionConfig>()) { ChatRequestFunction(4, event).invoke(this) }
            }
        }
    }

    fun track(event: AnalyticsEvent) {
        brazeClient.logCustomEvent(event.name, event.params)
    }

    /** A metric or a named app event (such as app_close) goes to Braze as a custom event. */
    fun track(metric: MetricEvent) = brazeClient.logCustomEvent(metric.key, emptyMap())

    fun track(event: AbstractLogger) = brazeClient.logCustomEvent(event.tag, emptyMap())

    fun track(event: NamedEntity) = brazeClient.logCustomEvent(event.name, emptyMap())
}
