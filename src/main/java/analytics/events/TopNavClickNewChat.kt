/*
 * Logs TopNavNewChatClickedEvent under UserClickInNonApp on the TopNavigation screen, attaching
 * the chat data.
 */
package analytics.events

public data class TopNavClickNewChat(val chatData: AnalyticsChatData) : WorkflowAction {
    override suspend fun execute() = AnalyticsEventBuilder.buildEventWithDefaults(
        EventCategory.UserClickInNonApp, TopNavNewChatClickedEvent.INSTANCE, AnalyticsScreen.TopNavigation, chatData = chatData,
    )
}
