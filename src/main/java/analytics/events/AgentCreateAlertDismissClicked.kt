/*
 * Logs the dismissal of the create-agent alert on the custom assistants screen as a non-app click
 * that carries the chat data.
 */
package analytics.events

data class AgentCreateAlertDismissClicked(val chatData: AnalyticsChatData) : WorkflowAction {
    override suspend fun execute(): EventDTO {
        // Dismissal of the create-agent alert.
        return AnalyticsEventBuilder.buildEventWithDefaults(
	        eventCategory = EventCategory.UserClickInNonApp,
	        eventSource = CreateAgentAlertDismiss.DISMISS,
	        screen = AnalyticsScreen.CustomAssistants,
	        chatData = chatData
	    )
    }
}
