package analytics.events

data class AgentSelected(val chatData: ChatData) : TrackableAction {
    override suspend fun execute(): EventDTO {
        // Agent picks are logged on the AIModelSelector screen, the same screen as model picks.
        return buildEventWithDefaults(eventType = EventType.UserClickInNonApp, eventId = AgentSelectorAgentSelectedEvent, screen = EventScreen.AIModelSelector, chatData = chatData)
    }
}
