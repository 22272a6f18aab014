package analytics.events

data class AgentCreateAlertGoToWebClicked(val chatData: AnalyticsChatData) : WorkflowAction {
    override suspend fun execute(): EventDTO {
        // Go-to-web choice on the same alert as the dismiss event.
        return AnalyticsEventBuilder.buildEventWithDefaults(
	        eventCategory = EventCategory.UserClickInNonApp,
	        eventSource = CreateAgentAlertGoToWeb.GO_TO_WEB,
	        screen = AnalyticsScreen.CustomAssistants,
	        chatData = chatData
	    )
    }
}
