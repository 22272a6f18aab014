package analytics.events

data class AgentCreateAlertOpened(val chatData: ChatData) : TrackableAction {
    override suspend fun execute(): EventDTO {
        // Opening is tagged ActionSheet, unlike the AlertModal of the dismiss and go-to-web
        // events.
        return buildEventWithDefaults(
	        eventType = EventType.UserClickInNonApp,
	        eventId = CreateAgentAlertOpened,
	        screen = EventScreen.CustomAssistants,
	        dialogStyle = DialogStyle.ActionSheet,
	        chatData = chatData
	    )
    }
}
