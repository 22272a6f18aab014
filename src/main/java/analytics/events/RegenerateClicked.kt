/*
 * A workflow action whose execute builds the regenerate event for the message-actions screen from
 * chatData, tagged UserClickInNonApp.
 */
package analytics.events

data class RegenerateClicked(
    val chatData: AnalyticsChatData
) : WorkflowAction {
    override suspend fun execute() =
        AnalyticsEventBuilder.buildEventWithDefaults(
            eventSource = RegenerateClickedEvent.regenerate,
            screen = AnalyticsScreen.MessageActions,
            chatData = chatData,
            eventCategory = EventCategory.UserClickInNonApp
        )
}
