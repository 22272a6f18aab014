/*
 * Logs a select-text click from the message actions screen as a click event that carries the chat
 * data.
 */
package analytics.events

data class SelectTextClicked(val chatData: AnalyticsChatData) : WorkflowAction {
    override suspend fun execute(): EventDTO {
        return AnalyticsEventBuilder.buildEventWithDefaults(
            eventCategory = EventCategory.Click,
            eventSource = SelectTextClickedEvent.selectText,
            screen = AnalyticsScreen.MessageActions,
            chatData = chatData
        )
    }
}
