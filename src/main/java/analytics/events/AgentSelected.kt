/*
 * Logs an agent pick as a non-app click that carries the chat data, under the AI model selector
 * screen.
 */
package analytics.events

data class AgentSelected(val chatData: AnalyticsChatData) : WorkflowAction {
    override suspend fun execute(): EventDTO {
        return AnalyticsEventBuilder.buildEventWithDefaults(eventCategory = EventCategory.UserClickInNonApp, eventSource = AgentSelectorAgentSelectedEvent.INSTANCE, screen = AnalyticsScreen.AIModelSelector, chatData = chatData)
    }
}
