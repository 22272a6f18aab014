package analytics.events

data class SearchButtonClicked(val chatData: ChatData) : TrackableAction {
    override suspend fun execute(): EventDTO {
        // No eventId is passed, so the builder's default applies, and this is logged as a render.
        return buildEventWithDefaults(eventType = EventType.RenderOfYDCComponent, screen = EventScreen.Search, chatData = chatData)
    }
}
