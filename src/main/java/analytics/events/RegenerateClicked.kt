package analytics.events

data class RegenerateClicked(
    val chatData: AnalyticsChatData
) : TrackableAction {
    /**
     * Builds the regenerate event through EventFactory.buildEventWithDefaults and discards its
     * return value.
     */
    override suspend fun execute() {
        EventFactory.buildEventWithDefaults(
            eventActionType = RegenerateClickedEvent.regenerate,
            screen = EventScreen.MessageActions,
            chatData = chatData,
            type = EventType.UserClickInNonApp
        )
    }
}
