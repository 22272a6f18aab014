/*
 * Records a copy-text click on the message actions screen as a non-app click event carrying the
 * chat's data.
 */
package analytics.events

data class CopyTextClicked(val chatData: AnalyticsChatData) : WorkflowAction {
    override suspend fun execute(): EventDTO =
        AnalyticsEventBuilder.buildEventWithDefaults(
            EventCategory.UserClickInNonApp,
            eventSource = CopyTextClicked2.COPY_TEXT,
            screen = AnalyticsScreen.MessageActions,
            chatData = chatData,
        )
}
