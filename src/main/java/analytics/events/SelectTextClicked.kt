package analytics.events

data class SelectTextClicked(val chatData: ChatData) : TrackableAction {
    override suspend fun execute(): EventDTO {
        // Logged as a plain Click on the message actions screen.
        return buildEventWithDefaults(
            eventType = EventType.Click,
            eventId = SelectTextClickedEvent,
            screen = EventScreen.MessageActions,
            chatData = chatData
        )
    }
}
