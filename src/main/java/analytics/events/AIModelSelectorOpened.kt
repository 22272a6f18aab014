/*
 * Logs the opening of the AI model selector as a non-app click that carries the chat data.
 */
package analytics.events

data class AIModelSelectorOpened(val chatData: AnalyticsChatData) : WorkflowAction {
    override suspend fun execute(): EventDTO {
        return AnalyticsEventBuilder.buildEventWithDefaults(eventCategory = EventCategory.UserClickInNonApp, eventSource = AIModelSelectorOpenedEvent.INSTANCE, screen = AnalyticsScreen.AIModelSelector, chatData = chatData)
    }
}
