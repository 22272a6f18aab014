package analytics.events

/**
 * Logged when the selector opens, under the same AIModelSelector screen as model and agent picks.
 */
data class AIModelSelectorOpened(val chatData: ChatData) : TrackableAction {
    override suspend fun execute(): EventDTO {
        return buildEventWithDefaults(eventType = EventType.UserClickInNonApp, eventId = AIModelSelectorOpenedEvent, screen = EventScreen.AIModelSelector, chatData = chatData)
    }
}
