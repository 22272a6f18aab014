/*
 * Records a delete click on the chat history screen, carrying the chat's id and titles.
 */
package analytics.events

data class DeleteChatHistoryClicked(val chatHistoryData: AnalyticsChatHistoryData) : WorkflowAction {
    override suspend fun execute(): EventDTO =
        AnalyticsEventBuilder.buildEventWithDefaults(
            EventCategory.UserClickInNonApp,
            eventSource = DeleteChatHistoryClicked2.DELETE,
            screen = AnalyticsScreen.ChatHistory,
            chatHistoryData = chatHistoryData,
        )
}
