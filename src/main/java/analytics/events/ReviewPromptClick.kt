package analytics.events

data class ReviewPromptClick(val reviewButtonAction: ReviewButtonAction) : TrackableAction {
    override suspend fun execute(): EventDTO {
        // The review button action passed in is itself the event id.
        return buildEventWithDefaults(
            eventType = EventType.Click,
            eventId = reviewButtonAction,
            screen = EventScreen.RatingPrompt
        )
    }
}
