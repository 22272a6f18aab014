package analytics.events

/**
 * Carries chat history data rather than chat data, on the ChatHistory screen.
 */
data class RenameChatHistoryClicked(val chatHistoryData: AnalyticsChatHistoryData) : TrackableAction {
    override suspend fun execute(): EventDTO {
        return buildEventWithDefaults(eventType = EventType.UserClickInNonApp, eventId = RenameChatHistoryClickedEvent, screen = EventScreen.ChatHistory, chatHistoryData = chatHistoryData)
    }
}
