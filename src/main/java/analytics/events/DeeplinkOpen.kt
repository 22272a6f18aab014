/*
 * Records an app open from a deeplink, carrying the URL and a referrer that may be null.
 */
package analytics.events

data class DeeplinkOpen(val url: String, val referrer: String?) : WorkflowAction {
    override suspend fun execute(): EventDTO =
        AnalyticsEventBuilder.buildEventWithDefaults(
            EventCategory.AppOpen,
            deeplinkData = url,
            deeplinkReferrerData = referrer,
        )
}
