package analytics.events

data class SearchChatThreadClicked(val chatData: ChatData) : TrackableAction {
    override suspend fun execute(): EventDTO {
        // Thread click reported on the Search screen, with the current chat data.
        return buildEventWithDefaults(eventType = EventType.UserClickInNonApp, eventId = SearchChatThreadClickedEvent, screen = EventScreen.Search, chatData = chatData)
    }
}
