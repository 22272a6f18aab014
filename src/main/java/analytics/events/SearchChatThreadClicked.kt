/*
 * Logs a click on a chat thread in search results as a non-app click that carries the chat data.
 */
package analytics.events

data class SearchChatThreadClicked(val chatData: AnalyticsChatData) : WorkflowAction {
    override suspend fun execute(): EventDTO {
        return AnalyticsEventBuilder.buildEventWithDefaults(eventCategory = EventCategory.UserClickInNonApp, eventSource = SearchChatThreadClickedEvent.searchChatThreadClicked, screen = AnalyticsScreen.Search, chatData = chatData)
    }
}
