/*
 * Logs a rename click in chat history as a non-app click event. It passes chat-history data
 * instead of chat data.
 */
package analytics.events

data class RenameChatHistoryClicked(val chatHistoryData: AnalyticsChatHistoryData) : WorkflowAction {
    override suspend fun execute(): EventDTO {
        return AnalyticsEventBuilder.buildEventWithDefaults(eventCategory = EventCategory.UserClickInNonApp, eventSource = RenameChatHistoryClickedEvent.renameChatHistory, screen = AnalyticsScreen.ChatHistory, chatHistoryData = chatHistoryData)
    }
}
