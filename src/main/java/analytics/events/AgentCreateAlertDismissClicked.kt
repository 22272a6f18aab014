package analytics.events

data class AgentCreateAlertDismissClicked(val chatData: ChatData) : TrackableAction {
    override suspend fun execute(): EventDTO {
        // Dismissal of the create-agent alert, reported with the AlertModal dialog style.
        return buildEventWithDefaults(
	        eventType = EventType.UserClickInNonApp,
	        eventId = CreateAgentAlertDismiss,
	        screen = EventScreen.CustomAssistants,
	        dialogStyle = DialogStyle.AlertModal,
	        chatData = chatData
	    )
    }
}
