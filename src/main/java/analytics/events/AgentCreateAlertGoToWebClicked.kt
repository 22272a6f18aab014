package analytics.events

data class AgentCreateAlertGoToWebClicked(val chatData: ChatData) : TrackableAction {
    override suspend fun execute(): EventDTO {
        // Go-to-web choice on the same AlertModal alert as the dismiss event.
        return buildEventWithDefaults(
	        eventType = EventType.UserClickInNonApp,
	        eventId = CreateAgentAlertGoToWeb,
	        screen = EventScreen.CustomAssistants,
	        dialogStyle = DialogStyle.AlertModal,
	        chatData = chatData
	    )
    }
}
