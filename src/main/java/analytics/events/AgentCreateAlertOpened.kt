/*
 * Logs the opening of the create-agent alert on the custom assistants screen as a non-app click
 * event with chat data.
 */
package analytics.events

data class AgentCreateAlertOpened(val chatData: AnalyticsChatData) : WorkflowAction {
    override suspend fun execute(): EventDTO {
        return AnalyticsEventBuilder.buildEventWithDefaults(
	        eventCategory = EventCategory.UserClickInNonApp,
	        eventSource = CreateAgentAlertOpened.OPENED,
	        screen = AnalyticsScreen.CustomAssistants,
	        chatData = chatData
	    )
    }
}
