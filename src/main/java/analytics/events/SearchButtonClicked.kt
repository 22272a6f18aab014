/*
 * Logs a component render on the search screen with chat data, leaving the event source to the
 * builder's default.
 */
package analytics.events

data class SearchButtonClicked(val chatData: AnalyticsChatData) : WorkflowAction {
    override suspend fun execute(): EventDTO {
        return AnalyticsEventBuilder.buildEventWithDefaults(eventCategory = EventCategory.RenderOfYDCComponent, screen = AnalyticsScreen.Search, chatData = chatData)
    }
}
